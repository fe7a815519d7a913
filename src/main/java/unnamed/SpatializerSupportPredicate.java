/*
 * Decides whether an audio format may be selected when multichannel audio is constrained. It reads
 * the track selector's parameters, device type and spatializer helper under the selector's lock so
 * they are seen together. Formats pass freely unless the constraint applies; then only Dolby audio
 * on devices without usable spatialization is kept, or formats the spatializer can render.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatializerSupportPredicate implements ObjectPredicate {
    public final TrackSelectorState host;

    public SpatializerSupportPredicate(TrackSelectorState host) {
        this.host = host;
    }

    @Override
    public final boolean test(Object obj) {
        TrackSelectorState host = this.host;
        FormatHolder format = (FormatHolder) obj;
        synchronized (host.lock) {
            // The constraint applies only when enabled, off television devices and above two
            // channels, so stereo always passes.
            boolean mustConstrain = host.parameters.constrainAudioChannelCount && !host.isTelevision && format.channelCount > 2;
            String mimeType = format.sampleMimeType;
            // AC-3, E-AC-3, E-AC-3 JOC and AC-4 count as Dolby encodings.
            boolean isDolbyEncoding = "audio/ac3".equals(mimeType) || "audio/eac3".equals(mimeType) || "audio/eac3-joc".equals(mimeType) || "audio/ac4".equals(mimeType);
            boolean allowed;
            if (!mustConstrain) {
                allowed = true;
            } else if (isDolbyEncoding && (TimeMath.SDK_INT < 32 || host.spatializerHelper == null || !host.spatializerHelper.isSupported)) {
                // Multichannel Dolby audio is kept when spatialization cannot be used on this device
                allowed = true;
            } else {
                SpatializerHelper spatializerHelper;
                // The SDK check comes first, so the Spatializer casts run only on API 32 and up,
                // where that class exists. A six-channel AAC track on a constrained phone passes
                // only when spatialization is supported, available, enabled and accepts this
                // format with the current audio attributes.
                allowed = TimeMath.SDK_INT >= 32 && (spatializerHelper = host.spatializerHelper) != null && spatializerHelper.isSupported && ((Spatializer) spatializerHelper.spatializer).isAvailable() && ((Spatializer) host.spatializerHelper.spatializer).isEnabled() && host.spatializerHelper.canBeSpatialized(format, host.audioAttributes);
            }
            return allowed;
        }
    }
}
