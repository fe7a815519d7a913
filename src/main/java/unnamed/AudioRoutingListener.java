/*
 * Adapts the platform audio routing callback: each routing change is passed, together with the
 * stored monitor, to the static RoutingMonitor.onRoutingChanged handler.
 */
package unnamed;

import android.media.AudioRouting;

public final class AudioRoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final RoutingMonitor monitor;

    public AudioRoutingListener(RoutingMonitor routingMonitor) {
        this.monitor = routingMonitor;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        RoutingMonitor.onRoutingChanged(this.monitor, audioRouting);
    }
}
