// Stand-in for the ads SDK's call handed to each listener of a set; kind picks the event.
package unnamed;

public final class ListenerCall {
    public final int kind;

    public ListenerCall(int kind) {
        this.kind = kind;
    }

    /** Kind 2 tells the listener that loading started, kind 5 that it failed. */
    public final void invoke(Object listener) {
        LoadingStateListener target = (LoadingStateListener) listener;
        switch (this.kind) {
            case 2:
                target.onLoading();
                return;
            case 5:
                target.onLoadError();
                return;
            default:
                throw new IllegalArgumentException("unknown call " + this.kind);
        }
    }
}
