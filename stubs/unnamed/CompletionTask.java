// Stand-in for an ads SDK task that reports completion (DispatchRunnable kind 14).
package unnamed;

public abstract class CompletionTask {
    public CompletionListener listener;
}
