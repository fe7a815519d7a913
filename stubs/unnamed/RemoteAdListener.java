// Stand-in for the ads SDK's remote ad listener (DispatchRunnable kind 15).
package unnamed;

import android.os.RemoteException;

public interface RemoteAdListener {
    void onAdFailedToLoad(int errorCode) throws RemoteException;
}
