package unnamed;

import android.media.metrics.LogSessionId;

public abstract class LogSessionHelper {
    /**
     * Sets "log-session-id" only when the id differs from LOG_SESSION_ID_NONE. LogSessionId needs
     * API 31.
     */
    public static void putLogSessionId(CodecParams bundleBuilder, PlayerSession playerId) {
        SessionIdHolder sessionIdWrapper = playerId.sessionId;
        LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
        LogSessionId id = sessionIdWrapper.logSessionId;
        if (!id.equals(none)) {
            bundleBuilder.format.setString("log-session-id", id.getStringId());
        }
    }
}
