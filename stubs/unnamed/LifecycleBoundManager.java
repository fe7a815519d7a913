// Stand-in for an image loader's request manager that adds itself to its lifecycle (DispatchRunnable kind 9).
package unnamed;

public abstract class LifecycleBoundManager {
    public final LifecycleListeners lifecycle = new LifecycleListeners();
}
