package unnamed;

/**
 * A running background task that can be cancelled; a cancelled or finished task is no longer
 * active.
 */
public interface ActiveTask {
    boolean isActive();

    void cancel();
}
