/*
 * Holds fourteen listener sets. Each add method pairs the listener with an executor in an
 * ExecutorBoundListener and stores the pair in one set. Only changeListeners, listeners,
 * cancelListeners and failureListeners are filled by the methods here.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class ListenerRegistry {
    public final HashSet observers = new HashSet();
    public final HashSet listeners = new HashSet();
    public final HashSet successListeners = new HashSet();
    public final HashSet failureListeners = new HashSet();
    public final HashSet completeListeners = new HashSet();
    public final HashSet pausedListeners = new HashSet();
    public final HashSet resumedListeners = new HashSet();
    public final HashSet startedListeners = new HashSet();
    public final HashSet changeListeners = new HashSet();
    public final HashSet removedListeners = new HashSet();
    public final HashSet cancelListeners = new HashSet();
    public final HashSet addedListeners = new HashSet();
    public final HashSet updatedListeners = new HashSet();
    public final HashSet closedListeners = new HashSet();
    public DelegateTarget owner;

    public final void addObserver(AdListener updateListener, Executor executor) {

        ExecutorBoundListener wrapper = new ExecutorBoundListener(updateListener, executor);
        // Goes to changeListeners, not to observers.
        changeListeners.add(wrapper);
    }

    public final void addListener(EventCallback listener, Executor executor) {

        ExecutorBoundListener wrapper = new ExecutorBoundListener(listener, executor);
        // One listener added with two executors gives two wrappers; whether equal pairs merge
        // depends on ExecutorBoundListener's equals.
        listeners.add(wrapper);
    }

    public final void addCancelListener(EventCallback listener, Executor executor) {

        ExecutorBoundListener wrapper = new ExecutorBoundListener(listener, executor);
        cancelListeners.add(wrapper);
    }

    public final void addFailureListener(AdOpenListener adListener, Executor executor) {

        ExecutorBoundListener asyncAdListener = new ExecutorBoundListener( adListener, executor);
        failureListeners.add(asyncAdListener);
    }
}
