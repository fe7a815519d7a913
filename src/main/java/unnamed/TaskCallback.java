package unnamed;

/**
 * Receives the result of a typeface request and hands it on.
 */
public interface TaskCallback {
    void dispatchResult(LoadResult loadResult);
}
