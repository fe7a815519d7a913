package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.jalvomex.photomusic.ui.MainActivity;

/**
 * Network callback whose kind picks the owner. Kind 3 (MainActivity): when a network becomes
 * available, home's saved fragments reload on the main thread (ads and studio list).
 */
public final class NetworkCallbackDispatcher extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object owner;

    public NetworkCallbackDispatcher(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAvailable(Network network) {
        switch (kind) {
            case 3:
                MainActivity activity = (MainActivity) owner;
                activity.runOnUiThread(activity::refreshFragments);
                break;
            default:
                break;
        }
    }
}
