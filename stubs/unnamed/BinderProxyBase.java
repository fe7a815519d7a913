// Stand-in for Play services' binder proxy base: the remote binder, its interface name and the transaction flag.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxyBase implements IInterface {
    public final IBinder impl;
    public final String iface;
    public final int txFlag;

    public BinderProxyBase(IBinder impl, String iface, int txFlag) {
        this.impl = impl;
        this.iface = iface;
        this.txFlag = txFlag;
    }

    @Override
    public IBinder asBinder() {
        return impl;
    }
}
