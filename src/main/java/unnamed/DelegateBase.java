package unnamed;

/**
 * Base of types that hand work to a parent delegate; null means none.
 */
public abstract class DelegateBase {
    protected final Object delegate;

    protected DelegateBase(Object delegate) {
        this.delegate = delegate;
    }
}
