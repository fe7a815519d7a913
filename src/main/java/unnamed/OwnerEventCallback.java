/*
 * Lifecycle callback that forwards start to its owner as a ListenerEvent with a null first
 * argument and code 3; stop does nothing.
 */
package unnamed;

public final class OwnerEventCallback implements LifecycleCallback {
    public final ListenerOwner owner;

    public OwnerEventCallback(ListenerOwner listener) {
        this.owner = listener;
    }

    @Override
    public final void onStart() {
        ListenerOwner listenerOwner = this.owner;
        listenerOwner.dispatch(new ListenerEvent(null, 3));
    }

    @Override
    public final void onStop() {
    }
}
