package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class StudioUpdateReceiver2 extends BroadcastReceiver {
    public final HomeFragment homeFragment;

    public StudioUpdateReceiver2(HomeFragment baseOpenCameraFragment) {
        super();
        this.homeFragment = baseOpenCameraFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null) {
            String str = intent.getAction();
            Objects.requireNonNull(str);
            if (str.equals("ACTION_UPDATE_STUDIO")) {
                Object LOCK = HomeFragment.LOCK;
                this.homeFragment.loadAds();
            }
        }
    }
}
