// Stand-in for the media library's listener told of the device an audio track is routed to.
package unnamed;

import android.media.AudioDeviceInfo;

public interface RoutedDeviceCallback {
    void onRoutedDevice(AudioDeviceInfo device);
}
