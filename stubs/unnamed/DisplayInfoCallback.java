// Stand-in for ExoPlayer's NetworkTypeObserver display-info callback of API 31+ (ReceiverDispatcher kind 9).
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * From Android 12: tells 5G non-standalone (10) from 4G (5) by the display override of the
 * mobile network.
 */
public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final NetworkTypeObserver observer;

    public DisplayInfoCallback(NetworkTypeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo displayInfo) {
        int override = displayInfo.getOverrideNetworkType();
        boolean is5gNsa = override == 3 || override == 4 || override == 5;
        NetworkTypeObserver.updateNetworkType(is5gNsa ? 10 : 5, this.observer);
    }
}
