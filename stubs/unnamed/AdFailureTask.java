// Stand-in for an ads SDK task that reports a failed load (DispatchRunnable kind 13).
package unnamed;

public abstract class AdFailureTask {
    public AdEventListener listener;
}
