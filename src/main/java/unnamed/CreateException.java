package unnamed;

/**
 * Failure of a frame generation run. fatal carries the run's flag as the task hands it over
 * (ImageGenerateTask passes its preview flag).
 */
public class CreateException extends Exception {
    public final boolean fatal;

    public CreateException(String message, boolean fatal) {
        super(message);
        this.fatal = fatal;
    }
}
