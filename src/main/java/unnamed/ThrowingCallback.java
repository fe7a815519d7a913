/*
 * Event that keeps only the mode from its constructor arguments; handleResult passes the result to
 * ErrorReporter.checkValue in either mode.
 */
package unnamed;

public final class ThrowingCallback implements ListenerEvent {
    public final int mode;

    public ThrowingCallback(EventContext eventContext, String str, long j, long j2, int i) {
        this.mode = i;
    }

    @Override
    public final void handleResult(Object obj) {
        switch (this.mode) {
            case 0:
                ErrorReporter.checkValue(obj);
                throw null;
            default:
                ErrorReporter.checkValue(obj);
                throw null;
        }
    }
}
