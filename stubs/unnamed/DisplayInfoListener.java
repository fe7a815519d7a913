// Stand-in for ExoPlayer's NetworkTypeObserver display-info listener below API 31 (ReceiverDispatcher kind 4).
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;

/**
 * Below Android 12: tells 5G non-standalone (10) from 4G (5) by the display override of the
 * mobile network.
 */
public final class DisplayInfoListener extends PhoneStateListener {
    public final NetworkTypeObserver observer;

    public DisplayInfoListener(NetworkTypeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        // 3 and 4 are the NR non-standalone overrides; 5 is NR advanced.
        boolean is5gNsa = override == 3 || override == 4 || override == 5;
        NetworkTypeObserver.updateNetworkType(is5gNsa ? 10 : 5, this.observer);
    }
}
