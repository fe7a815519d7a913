// Stand-in for the ads SDK's remote completion listener.
package unnamed;

import android.os.RemoteException;

import java.util.List;

public interface CompletionListener {
    void onComplete(List results) throws RemoteException;
}
