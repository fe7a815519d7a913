/*
 * Adapts either a plain Executor or an ExecutorService to Guava's listening executor service; kind
 * 0 marks the first and kind 1 the second. Task submission in the Guava base class ends in
 * execute, which both kinds forward. For kind 1 the lifecycle calls go to the wrapped service. For
 * kind 0 the shutdown and wait calls throw UnsupportedOperationException and the state queries
 * always report false, because a plain Executor has no lifecycle.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractListeningExecutorService;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutor extends AbstractListeningExecutorService {

    public final int kind;

    public final Executor executor;

    /**
     * Takes the executor without a null check, so a null one fails only at the first execute.
     */
    public DelegatingExecutor(Executor executor) {
        this.kind = 0;
        this.executor = executor;
    }

    /**
     * A null service is rejected here with NullPointerException.
     */
    public DelegatingExecutor(ExecutorService executor) {
        this.kind = 1;
        Objects.requireNonNull(executor);
        this.executor = executor;
    }

    @Override
    final public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.executor).awaitTermination(timeout, unit);

        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((Executor) this.executor).execute(command);
                return;
            default:
                ((ExecutorService) this.executor).execute(command);
        }
    }

    @Override
    final public boolean isShutdown() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.executor).isShutdown();
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return ((ExecutorService) this.executor).isTerminated();
        }
    }

    @Override
    final public void shutdown() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                ((ExecutorService) this.executor).shutdown();
        }
    }

    @Override
    final public List<Runnable> shutdownNow() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                return ((ExecutorService) this.executor).shutdownNow();
        }
    }

    /**
     * For kind 1 the wrapped service's own text is appended in brackets after the default object
     * text.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                ExecutorService executorService = (ExecutorService) this.executor;
                String baseString = super.toString();
                return baseString + "[" + executorService + "]";
            default:
                return super.toString();
        }
    }

}
