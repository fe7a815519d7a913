/*
 * Copies a player's log session id into a codec configuration's media format under log-session-id,
 * and leaves the format untouched when the id equals LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter;

public abstract class LogSessionHelper {
    public static void putLogSessionId(MediaCodecAdapter.Configuration bundleBuilder, PlayerId playerId) {
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        LogSessionId id = playerId.getLogSessionId();
        if (!id.equals(none)) {
            bundleBuilder.mediaFormat.setString("log-session-id", id.getStringId());
        }
    }
}
