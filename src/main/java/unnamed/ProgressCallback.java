package unnamed;

/**
 * Progress of a long job: the listener to notify, progress updates and the end.
 */
public interface ProgressCallback {
    void setListener(StateListener listener);

    void onProgress(float measuredProgress, float note);

    void onComplete();
}
