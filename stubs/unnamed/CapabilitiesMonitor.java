// Stand-in for the media player library's AudioCapabilitiesReceiver state (ReceiverDispatcher kind 11).
package unnamed;

import android.media.AudioDeviceInfo;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioCapabilities;
import com.google.android.exoplayer2.audio.AudioCapabilitiesReceiver;

/**
 * Keeps the audio output's capabilities (encodings, channels) and tells the listener when an
 * HDMI plug broadcast changes them.
 */
public final class CapabilitiesMonitor {
    public final AudioCapabilitiesReceiver.Listener listener;
    public AudioAttributes attributes = AudioAttributes.DEFAULT;
    public AudioDeviceInfo device;
    public AudioCapabilities capabilities;

    public CapabilitiesMonitor(AudioCapabilitiesReceiver.Listener listener) {
        this.listener = listener;
    }

    public final void update(AudioCapabilities newCapabilities) {
        if (!newCapabilities.equals(this.capabilities)) {
            this.capabilities = newCapabilities;
            this.listener.onAudioCapabilitiesChanged(newCapabilities);
        }
    }
}
