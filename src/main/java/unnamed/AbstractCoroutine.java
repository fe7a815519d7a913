/*
 * Base for coroutines that are both a job and the continuation that receives the coroutine's
 * result. The constructor attaches this job below the parent job found in the parent context, then
 * builds its own context as the parent plus itself. resumeWith turns the result into a completion
 * state and drives the job through tryMakeCompleting. Uncaught exceptions go to the context's
 * handler.
 */
package unnamed;

/**
 * Base class for coroutines: a job that is also the continuation resumed with the
 * coroutine's result.
 */
public abstract class AbstractCoroutine extends JobSupportBase implements ContinuationCallback, CoroutineOwner {
    public final ExecutionContext context;

    public AbstractCoroutine(ExecutionContext parentContext, boolean active) {
        super(active);
        // Reads the parent's job under AnalyticsLogger.jobKey and links this job below it before
        // the context is built.
        initParentJob((JobHandle) parentContext.get(AnalyticsLogger.jobKey));
        this.context = parentContext.plus(this);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void resumeWith(Object obj) {
        CompletedWithError completed;
        // A failed result carries a throwable and is wrapped as CompletedWithError with its second
        // argument false; a successful value passes through unchanged.
        Throwable cause = TryResult.getThrowable(obj);
        if (cause != null) {
            obj = new CompletedWithError(cause, false);
        }
        Object state;
        // Each retry reads a fresh getState(); only COMPLETING_RETRY loops again.
        do {
            state = tryMakeCompleting(getState(), obj);
            // A second completion is an error: the message names this job and the new value, and
            // when that value is a CompletedWithError its cause is chained in.
            if (state == Assertions.COMPLETING_ALREADY) {
                StringBuilder sb = new StringBuilder("Job ");
                sb.append(this);
                sb.append(" is already complete or completing, but is being completed with ");
                sb.append(obj);
                if (obj instanceof CompletedWithError) {
                    completed = (CompletedWithError) obj;
                } else {
                    completed = null;
                }
                if (completed != null) {
                    cause = completed.cause;
                } else {
                    cause = null;
                }
                throw new IllegalStateException(sb.toString(), cause);
            }
        } while (state == Assertions.COMPLETING_RETRY);
    }

    @Override
    public final ExecutionContext getContext() {
        return this.context;
    }

    @Override
    public final void startCoroutine(CompositeException exception) {
        Preconditions.handleCoroutineException(this.context, exception);
    }

    @Override
    public final String cancellationMessage() {
        // For a subclass named Fetch this yields "Fetch was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final String nameString() {
        return super.nameString();
    }

    @Override
    public final void onCancelling(Object obj) {
        if (obj instanceof CompletedWithError) {
            CompletedWithError completed = (CompletedWithError) obj;
            Throwable cause = completed.cause;
            completed.getClass();
            CompletedWithError.HANDLED_UPDATER.get(completed);
        }
    }
}
