/*
 * Dispatches Handler messages in one of two modes chosen by the constructor: kind 0 forwards them
 * to a vu0 owner, and kind 1 manages the connection map of an en5 owner. In kind 1, what 0 drops a
 * connection entry once its a collection is empty, and what 1 treats a connection whose b is still
 * 3 as timed out and reports it as disconnected. Both kind 1 paths hold the lock on the owner's
 * map while reading and changing it. Handled messages return true, except kind 0 what 2, which
 * returns false after forwarding.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

public final class ConnectionHandler implements Handler.Callback
{
    public final int kind;
    public final Object owner;

    public ConnectionHandler(final vu0 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ConnectionHandler(final en5 owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        final int kind = this.kind;
        boolean b = true;
        switch (kind) {
            // Kind 1 is handled here; every inner branch returns, so control never falls through
            // into case 0.
            default:
                switch (message.what) {
                    default: {
                        return false;
                    }
                    case 1: {
                        final HashMap a = ((en5)this.owner).a;
                        synchronized (a) {
                            final yj5 key = (yj5)message.obj;
                            final yk5 connection = (yk5)((en5)this.owner).a.get(key);
                            if (connection != null && connection.b == 3) {
                                Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback " + String.valueOf(key), new Exception());
                                ComponentName c;
                                // With no stored component name, key.getClass() only checks key
                                // for null, and the name falls back to the key's b with the class
                                // name "unknown", so onServiceDisconnected never receives null.
                                if ((c = connection.f) == null) {
                                    key.getClass();
                                    c = null;
                                }
                                if (c == null) {
                                    final String packageName = key.b;
                                    ColorCallback.e(packageName);
                                    c = new ComponentName(packageName, "unknown");
                                }
                                connection.onServiceDisconnected(c);
                            }
                        }
                        return b;
                    }
                    case 0: {
                        synchronized (((en5)this.owner).a) {
                            final yj5 key = (yj5)message.obj;
                            final yk5 connection = (yk5)((en5)this.owner).a.get(key);
                            // Only a connection with an empty a is removed. If it is still marked
                            // c, the pending what-1 message for its key e is removed first, g.d.b
                            // is called with g.b and the connection, and the connection is left
                            // with c false and b set to 2 before the map entry is removed.
                            if (connection != null && connection.a.isEmpty()) {
                                if (connection.c) {
                                    final yj5 e = connection.e;
                                    connection.g.c.removeMessages(1, (Object)e);
                                    final en5 g = connection.g;
                                    g.d.b(g.b, connection);
                                    connection.c = false;
                                    connection.b = 2;
                                }
                                ((en5)this.owner).a.remove(key);
                            }
                        }
                        return b;
                    }
                }
            case 0:
                switch (message.what) {
                    default: {
                        b = false;
                        break;
                    }
                    case 2: {
                        ((vu0)this.owner).d.g((su0)message.obj);
                        b = false;
                        break;
                    }
                    case 1: {
                        ((vu0)this.owner).b((su0)message.obj);
                        break;
                    }
                }
                return b;
        }
    }
}
