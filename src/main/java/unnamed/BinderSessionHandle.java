/*
 * Binder proxy that passes its binder, string and int straight to BinderProxyBase and offers them
 * as a SessionCallback.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSessionHandle extends BinderProxyBase implements SessionCallback {
    public BinderSessionHandle( IBinder iBinder, String str, int i ) {
        super( iBinder, str, i );
    }
}
