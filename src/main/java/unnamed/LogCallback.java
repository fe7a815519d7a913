package unnamed;

import com.arthenica.mobileffmpeg.LogMessage;
import com.jalvomex.photomusic.service.SerVideoCre;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ffmpeg log listener, by kind. Kind 10 (SerVideoCre): each "time=HH:MM:SS.cc" line moves the
 * progress notification to the share of the video's videoDuration (seconds) made so far, until
 * the service is cancelled or finished.
 */
public final class LogCallback implements com.arthenica.mobileffmpeg.LogCallback {
    public final Object owner;
    public final int kind;

    public LogCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void apply(LogMessage message) {
        if (kind == 10) {
            SerVideoCre service = (SerVideoCre) owner;
            String text = message.getText();
            if (service.cancelled || service.finished || text == null || service.notificationBuilder == null
                    || service.videoDuration <= 0) {
                return;
            }
            Matcher matcher = Pattern.compile(service.progressPattern).matcher(text);
            if (matcher.find()) {
                long done = FfmpegLogCallback.parseTime(matcher.group().substring("time=".length()));
                int percent = (int) Math.min(100, done / (service.videoDuration * 10.0f));
                service.notificationBuilder.progressMax = 100;
                service.notificationBuilder.progress = percent;
                service.notificationBuilder.progressIndeterminate = false;
                service.notificationBuilder.show();
            }
        }
    }
}
