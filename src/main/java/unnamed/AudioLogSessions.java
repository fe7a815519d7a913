package unnamed;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

public abstract class AudioLogSessions {
    public static void setLogSession(AudioTrack audioTrack, PlaybackIdentity playbackIdentity) {
        LogSessionId logSessionId = playbackIdentity.sessionHolder.logSessionId;
        // The "none" id is skipped, so the track's session is left untouched.
        if (!logSessionId.equals(LogSessionId.LOG_SESSION_ID_NONE)) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }
}
