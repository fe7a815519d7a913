// Stand-in for a queued job of a library (DispatchRunnable kind 17).
package unnamed;

public interface PendingJob {
    void perform();
}
