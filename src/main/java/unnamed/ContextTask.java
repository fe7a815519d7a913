package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * A background job that needs a context, run through {@link AudioCutter#execute}.
 */
public abstract class ContextTask implements Callable<Object> {
    public final Context context;

    public ContextTask(Context context) {
        this.context = context;
    }
}
