package unnamed;

/**
 * Base of tasks that are tied to an owner object; subclasses may pass null for none.
 */
public abstract class BaseTask2 {
    protected final Object owner;

    protected BaseTask2(Object owner) {
        this.owner = owner;
    }
}
