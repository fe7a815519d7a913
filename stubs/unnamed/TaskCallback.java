// Stand-in for androidx.core's package-private font request result callback (StudioDao's font branch).
package unnamed;

/**
 * Receives the result of a typeface request and hands it on.
 */
public interface TaskCallback {
    void dispatchResult(LoadResult loadResult);
}
