/*
 * Records numbered events and errors as LogEvent messages, queued behind a task that create starts
 * on the executor. create picks the runnable for that task from the enabled flag. Each log call
 * adds a continuation listener to that task and flushes it, so the work waits while the task is
 * pending and runs at once if it has finished. When disabled, calls skip message building and
 * chain a notifier-only continuation instead.
 */
package unnamed;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class EventLogger {
    /**
     * Shared by all instances and stamped into every event; volatile makes a write on one thread
     * visible to logging on another.
     */
    public static volatile int sequenceNumber = 1;
    public final Context context;
    public final boolean enabled;
    public final Executor executor;
    public final Task logger;

    public EventLogger(Context context, ExecutorService executor, Task loggerTask, boolean enabled) {
        this.context = context;
        this.executor = executor;
        this.logger = loggerTask;
        this.enabled = enabled;
    }

    /**
     * The callback's task goes to the constructor without waiting for the runnable, so a new
     * logger can start with a pending task.
     */
    public static EventLogger create(Context context, ExecutorService executor, boolean enabled) {
        AppSetIdCallback callback = new AppSetIdCallback();
        if (enabled) {
            executor.execute(new FallbackRunnable(16, context, callback));
        } else {
            executor.execute(new CallbackRunnable(17, callback));
        }
        return new EventLogger(context, executor, callback.task, enabled);
    }

    /**
     * Errors and events share the eventCode slot of logInternal; only the exception argument
     * differs.
     */
    public final void logError(int code, long ts, Exception exception) {
        this.logInternal(code, ts, exception, null, null);
    }

    public final void logEvent(long timestampMillis, int eventCode) {
        this.logInternal(eventCode, timestampMillis, null, null, null);
    }

    /**
     * Returns the continuation's own result task rather than the logger task, so a caller can
     * chain on this one event.
     */
    public final Task logInternal(int eventCode, long requestMillis, Exception exception, String errorMessage, String responseBody) {
        if (!this.enabled) {
            Task task = this.logger;
            Executor executor = this.executor;
            ListenerNotifier notifier = new ListenerNotifier(26);
            // chain a continuation onto the pending task and return its result task
            Task result = new Task();
            ContinuationListener listener = new ContinuationListener(executor, notifier, result, 0);
            // Adding the listener before flushIfComplete covers both cases: an already finished
            // task runs the queue now, and a pending one keeps the listener until it finishes.
            task.listenerQueue.add(listener);
            task.flushIfComplete();
            return result;
        }

        MessageBuilder builder = LogEvent.newBuilder();
        String packageName = this.context.getPackageName();
        builder.ensureMutable();
        LogEvent.setPackageName((LogEvent)builder.instance, packageName);
        builder.ensureMutable();
        LogEvent.setTimestampMillis((LogEvent)builder.instance, requestMillis);
        int i = sequenceNumber;
        builder.ensureMutable();
        LogEvent.setSequenceNumber((LogEvent)builder.instance, i);
        // The stack trace text and the exception class name are set only when an exception is
        // given, as from logError; logEvent leaves both unset.
        if (exception != null) {
            StringWriter stringWriter = new StringWriter();
            exception.printStackTrace(new PrintWriter(stringWriter));
            String exceptionString = stringWriter.toString();
            builder.ensureMutable();
            LogEvent.setStackTrace((LogEvent)builder.instance, exceptionString);
            String className = exception.getClass().getName();
            builder.ensureMutable();
            LogEvent.setExceptionClass((LogEvent)builder.instance, className);
        }
        // responseBody fills the subtag and errorMessage the tag; both public methods here pass
        // null for these, so only direct callers of logInternal set them.
        if (responseBody != null) {
            builder.ensureMutable();
            LogEvent.setSubtag((LogEvent)builder.instance, responseBody);
        }
        if (errorMessage != null) {
            builder.ensureMutable();
            LogEvent.setTag((LogEvent)builder.instance, errorMessage);
        }

        Task task = this.logger;
        Executor executor = this.executor;
        // The message is built on the caller's thread; the holder carries the builder and event
        // code into the queued continuation.
        AdHolder holder = new AdHolder(builder, eventCode, 9);
        Task result = new Task();
        ContinuationListener listener = new ContinuationListener(executor, holder, result, 0);
        task.listenerQueue.add(listener);
        task.flushIfComplete();
        return result;
    }
}
