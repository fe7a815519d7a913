// Stand-in for a deferred action of a library (DispatchRunnable kind 16).
package unnamed;

public interface DeferredAction {
    void execute();
}
