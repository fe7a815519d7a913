/*
 * Abstract task base whose no-argument constructor passes null to the AbstractTask constructor.
 */
package unnamed;

public abstract class BaseTask extends AbstractTask {
    protected BaseTask() {
        super(null);
    }
}
