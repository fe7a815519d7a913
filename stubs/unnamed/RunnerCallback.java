// Stand-in for the ads SDK's callbacks of a task runner.
package unnamed;

/**
 * Library-internal (ads SDK) callback of a TaskRunner: kind 0 is its first, kind 1 its second
 * callback. The runner builds both once; nothing in the app calls them.
 */
public final class RunnerCallback {
    public final TaskRunner runner;
    public final int kind;

    public RunnerCallback(TaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }
}
