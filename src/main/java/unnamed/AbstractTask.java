package unnamed;

/**
 * Declares no members and only adds an abstract subtype of BaseTask2.
 */
public abstract class AbstractTask extends BaseTask2 {
}
