// Stand-in for the ads SDK's executor that a task runner runs on.
package unnamed;

import java.util.concurrent.Executor;

/**
 * Library-internal (ads SDK) executor that a TaskRunner runs on; a plain Executor.
 */
public interface TaskExecutor extends Executor {
}
