// Stand-in for the ads SDK's remote app-open ad loader.
package unnamed;

import android.os.RemoteException;

public interface AppOpenLoader {
    void setListener(AppOpenAdListener listener) throws RemoteException;

    void requestAd(Object request) throws RemoteException;
}
