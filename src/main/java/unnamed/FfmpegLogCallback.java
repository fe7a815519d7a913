package unnamed;

import android.content.Intent;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.ui.MainActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Kind 0 (VideoCreatorService): reads ffmpeg's "time=HH:MM:SS.cc" log lines and broadcasts the
 * encoded part of the video (0..1 of the service's videoDuration) as ACTION_UPDATE_EXPORTED_PROGRESS,
 * type 1. Kind 1 (MainActivity): the listener of the rate dialog on home.
 */
public final class FfmpegLogCallback implements LogCallback {
    public final int kind;
    public final Object owner;

    public FfmpegLogCallback(VideoCreatorService service) {
        this.kind = 0;
        this.owner = service;
    }

    public FfmpegLogCallback(MainActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    /**
     * Kind 1: a button of the rate dialog shown on Back was pressed; home finishes, as it does
     * after the exit dialog.
     */
    public void onClickButton(int which) {
        ((MainActivity) this.owner).finish();
    }

    /** Milliseconds of an "HH:MM:SS.cc" time, e.g. "00:01:05.20" gives 65200. */
    public static long parseTime(String time) {
        String[] parts = time.split(":");
        long hours = Long.parseLong(parts[0]);
        long minutes = Long.parseLong(parts[1]);
        double seconds = Double.parseDouble(parts[2]);
        return hours * 3600000L + minutes * 60000L + Math.round(seconds * 1000.0);
    }

    @Override
    public void apply(LogMessage message) {
        VideoCreatorService service = (VideoCreatorService) this.owner;
        String text = message.getText();
        if (service.isCancelled || text == null) {
            return;
        }
        Matcher matcher = Pattern.compile(service.timePattern).matcher(text);
        long duration = service.videoDuration.get();
        if (!matcher.find() || duration <= 0) {
            return;
        }
        long done = parseTime(matcher.group().substring("time=".length()));
        float percent = Math.min(1.0f, done / (float) duration);
        Intent intent = new Intent("ACTION_UPDATE_EXPORTED_PROGRESS");
        intent.putExtra("INTENT_EXTRA_EXPORTED_PERCENT", percent);
        intent.putExtra("INTENT_EXTRA_EXPORTED_TYPE", 1);
        intent.putExtra("INTENT_EXTRA_EXPORTED_EXECUTE_ID", message.getExecutionId());
        LocalBroadcaster.sendLocalBroadcast(service, intent);
    }
}
