package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.jalvomex.photomusic.service.VideoCreatorService;
import com.jalvomex.photomusic.ui.MainActivity;

import java.io.File;

/**
 * Kind 0 (VideoCreatorService): told when an ffmpeg export ends. On success the temp video moves
 * to the service's outputPath (BackgroundTask 7), then VideoTaskCallback 1 adds it to the media
 * store and the studio; a cancel does nothing more; any other code fails the export. Kind 1
 * (MainActivity): the result of the exit dialog on home, which leaves the app.
 */
public final class FfmpegExecCallback implements ExecuteCallback {
    public final int kind;
    public final Object owner;

    public FfmpegExecCallback(VideoCreatorService service) {
        this.kind = 0;
        this.owner = service;
    }

    public FfmpegExecCallback(MainActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    /** ffmpeg runs on its own thread; the outcome is handled on the main thread. */
    @Override
    public void apply(long executionId, int returnCode) {
        final VideoCreatorService service = (VideoCreatorService) this.owner;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (returnCode == Config.RETURN_CODE_SUCCESS) {
                service.taskExecutor.execute(new BackgroundTask(7, service, new File(service.outputPath)),
                        new VideoTaskCallback(1, service));
            } else if (returnCode != Config.RETURN_CODE_CANCEL) {
                service.handleFailure(true);
            }
        });
    }

    /** The exit dialog closed (or was not shown): the home activity finishes. */
    public void onResult() {
        ((MainActivity) this.owner).finish();
    }
}
