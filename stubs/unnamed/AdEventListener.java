// Stand-in for the ads SDK's remote ad event listener.
package unnamed;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
