package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.jalvomex.photomusic.service.VideoCreatorService;

/**
 * Main-thread handler of VideoCreatorService. Message 1155 carries the export percent (obj, an
 * Integer) for the progress notification; message 1151 cancels the running ffmpeg job and stops
 * the service.
 */
public final class ProgressHandler extends Handler {
    public static final int MSG_CANCEL = 1151;
    public static final int MSG_PROGRESS = 1155;

    public final VideoCreatorService service;

    public ProgressHandler(VideoCreatorService service) {
        super(Looper.getMainLooper());
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case MSG_PROGRESS:
                if (message.obj instanceof Integer) {
                    service.updateProgress((Integer) message.obj);
                }
                break;
            case MSG_CANCEL:
                service.isCancelled = true;
                FFmpeg.cancel(VideoCreatorService.ffmpegExecutionId.get());
                service.stopForeground(true);
                service.stopSelf();
                break;
            default:
                super.handleMessage(message);
                break;
        }
    }
}
