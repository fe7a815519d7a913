/*
 * Binder proxy that passes its binder, interface name and flag unchanged to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy2 extends BinderProxyBase {
    public BinderProxy2(IBinder impl, String iface, int txFlag) {
        super(impl, iface, txFlag);
    }
}
