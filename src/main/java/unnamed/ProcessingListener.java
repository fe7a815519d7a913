package unnamed;

/**
 * Told when a bitmap task starts and when it has finished (after its result or error).
 */
public interface ProcessingListener {
    void onStarted();

    void onProcessingDone();
}
