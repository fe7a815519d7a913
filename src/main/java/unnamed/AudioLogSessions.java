/*
 * Attaches a player's media-metrics log session to an AudioTrack, skipping the call when the
 * session is LogSessionId.LOG_SESSION_ID_NONE.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import com.google.android.exoplayer2.analytics.PlayerId;

public abstract class AudioLogSessions {
    public static void setLogSession(AudioTrack audioTrack, PlayerId playbackIdentity) {
        LogSessionId logSessionId = playbackIdentity.getLogSessionId();
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }
}
