/*
 * Broadcast receiver tied to one HomeFragment: when a broadcast with action ACTION_UPDATE_STUDIO
 * arrives with a non-null context, it asks that fragment to load its ads again.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class HomeStudioUpdateReceiver extends BroadcastReceiver {
    public final HomeFragment homeFragment;

    public HomeStudioUpdateReceiver(HomeFragment homeFragment) {
        super();
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            String str = intent.getAction();
            // An intent without an action stops here with an exception, so equals below never sees
            // null.
            Objects.requireNonNull(str);
            if (str.equals("ACTION_UPDATE_STUDIO")) {
                this.homeFragment.loadAds();
            }
        }
    }
}
