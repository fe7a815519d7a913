/*
 * Sends string identifiers off to the executor, one task per identifier, and picks the runnable
 * from a config check and an experiment flag; dispatchAll repeats dispatch for each list entry.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public final Context context;
    public final Executor executor;
    public final Settings settings;
    public final Config config;

    public TaskDispatcher(Context context, DelegatingExecutor executor, Settings settings, Config config) {
        this.context = context;
        this.executor = executor;
        this.settings = settings;
        this.config = config;
    }

    public final void dispatch(String productId, DispatchCallback callback) {
        // DispatchRunnable runs only when Config is enabled and TASK_DISPATCH reads true.
        // Otherwise FallbackRunnable gets the identifier without the callback.
        if (Config.isEnabled() && (Boolean) Experiments.TASK_DISPATCH.get()) {
            this.executor.execute(new DispatchRunnable(this, productId, callback, 20, 0));
        } else {
            this.executor.execute(new FallbackRunnable(13, this, productId));
        }
    }

    public final void dispatchAll(List<String> tokens) {
        Iterator token = tokens.iterator();
        while (token.hasNext()) {
            // Each entry is cast to String and submitted in list order with a null callback.
            dispatch((String) token.next(), null);
        }
    }
}
