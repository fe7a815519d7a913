package unnamed;

/**
 * Base of BaseConstantHolder, tied to an owner object; subclasses may pass null for none.
 */
public abstract class g13 {
    protected final Object owner;

    protected g13(Object owner) {
        this.owner = owner;
    }
}
