package unnamed;

/**
 * Receives the outcome of a background job run by {@link AudioCutter#execute}, on the main thread.
 */
public interface TaskListener {
    /**
     * The job's return value (may be null).
     */
    void onSuccess(Object result);

    /**
     * The exception the job threw.
     */
    void onFailure(Exception e);
}
