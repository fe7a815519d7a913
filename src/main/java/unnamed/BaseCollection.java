package unnamed;

/**
 * Base of collections that are tied to an owner object; subclasses may pass null for none.
 */
public abstract class BaseCollection {
    protected final Object owner;

    protected BaseCollection(Object owner) {
        this.owner = owner;
    }
}
