package unnamed;

/**
 * Abstract subtype of BaseTask2 that passes the owner on.
 */
public abstract class AbstractTask extends BaseTask2 {
    protected AbstractTask(Object owner) {
        super(owner);
    }
}
