/*
 * Forwards an AudioTrack's routed-device changes to a callback, from construction until release.
 * The listener is registered with a Handler on the constructing thread's looper. release removes
 * the listener and clears the field, after which handleRouting drops any late notice.
 */
package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class RoutingMonitor {
    public final AudioTrack track;
    public final RoutedDeviceCallback callback;
    public AudioRoutingListener routingListener;

    public RoutingMonitor(AudioTrack track, RoutedDeviceCallback callback) {
        this.track = track;
        this.callback = callback;
        this.routingListener = new AudioRoutingListener(this);
        Handler handler = new Handler(Looper.myLooper());
        track.addOnRoutingChangedListener(this.routingListener, handler);
    }

    /**
     * Static entry point that forwards to the private handleRouting.
     */
    public static void onRoutingChanged(RoutingMonitor monitor, AudioRouting router) {
        monitor.handleRouting(router);
    }

        private void handleRouting(AudioRouting router) {
            // Check if listener is still active and routed device is not null
            if (routingListener != null && router.getRoutedDevice() != null) {
                callback.onRoutedDevice(router.getRoutedDevice());
            }
    }

    public void release() {
        AudioRoutingListener listener = routingListener;
        // A second call to release throws here, because the field is already null.
        Objects.requireNonNull(listener);
        track.removeOnRoutingChangedListener(listener);
        routingListener = null; // Nullify to prevent further handling
    }
}
