// Stand-in for the media player library's AudioCapabilities lookup from a plug broadcast (later versions than the served ExoPlayer; ReceiverDispatcher kind 11).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AudioCapabilities;

/**
 * Reads audio capabilities from an HDMI audio plug broadcast.
 */
public final class Capabilities {

    private Capabilities() {
    }

    /**
     * A plugged HDMI sink reports its encodings and channel count; otherwise the device's own
     * capabilities apply. attributes and device name the current output and are not needed for
     * the HDMI case.
     */
    public static AudioCapabilities fromIntent(Context context, Intent intent, AudioAttributes attributes, AudioDeviceInfo device) {
        if (intent != null && intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) == 1) {
            return new AudioCapabilities(intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS),
                    intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));
        }
        return AudioCapabilities.getCapabilities(context);
    }
}
