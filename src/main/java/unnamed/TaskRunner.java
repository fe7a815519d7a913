/*
 * Bundles a name, task source and executor with two RunnerCallback instances bound to this runner;
 * callback is the only mutable field.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskRunner {
    public final String name;
    public final TaskSource source;
    public final Executor executor;
    public TaskListener callback;

    /**
     * These are built before the constructor body runs, so name, source and executor are still
     * null while they are constructed.
     */
    public final RunnerCallback firstCallback = new RunnerCallback(this, 0);
    public final RunnerCallback secondCallback = new RunnerCallback(this, 1);

    public TaskRunner(String name, TaskSource source, TaskExecutor executor) {
        this.name = name;
        this.source = source;
        this.executor = executor;
    }
}
