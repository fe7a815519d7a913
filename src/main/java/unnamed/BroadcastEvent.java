package unnamed;

import android.content.Intent;

/**
 * A local broadcast handed on to a screen: status 0 means nothing to handle, 1 a received intent.
 */
public final class BroadcastEvent {
    public final int status;
    public final Intent intent;

    public BroadcastEvent(int status, Intent intent) {
        this.status = status;
        this.intent = intent;
    }
}
