package unnamed;

/**
 * Receives a photo-edit bitmap task: the task handle when it starts, then (as a TaskListener) the
 * new bitmap or the error, then {@link #onProcessingDone()}.
 */
public interface CropResultListener extends ProcessingListener, TaskListener {
    void onTaskStarted(ActiveTask task);
}
