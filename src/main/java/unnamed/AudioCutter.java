package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's background executor: {@link #execute} runs a job on a worker thread and hands its
 * result or exception to a {@link TaskListener} on the main thread. The shared instance from
 * {@link #getInstance()} also holds the application context and the app's preferences.
 */
public final class AudioCutter {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static AudioCutter instance;

    /**
     * Number of worker threads asked for by the caller; the workers come from one shared pool.
     */
    public final int threads;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context;
    public SharedPreferences preferences;

    public AudioCutter(int threads) {
        this.threads = threads;
    }

    public static synchronized AudioCutter getInstance() {
        if (instance == null) {
            instance = new AudioCutter(11);
        }
        return instance;
    }

    /**
     * Runs the job in the background; a null listener drops the result.
     */
    public final void execute(Callable job, TaskListener listener) {
        EXECUTOR.execute(() -> {
            try {
                Object result = job.call();
                if (listener != null) {
                    mainHandler.post(() -> listener.onSuccess(result));
                }
            } catch (Exception e) {
                if (listener != null) {
                    mainHandler.post(() -> listener.onFailure(e));
                }
            }
        });
    }
}
