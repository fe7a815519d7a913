package unnamed;

import android.content.Intent;

import com.jalvomex.photomusic.service.VideoCreatorService;

/**
 * Last step of an export, after the studio row is written (BackgroundTask 8): tells the progress
 * screen the saved video's path (ACTION_SUCCESS_CREATE_VIDEO_COMPLETE with INTENT_EXTRA_VIDEO_PATH),
 * has the studio lists reload (ACTION_UPDATE_STUDIO) and lets the service take the next export.
 */
public final class VideoSaveCallback implements TaskListener {
    public final VideoTaskCallback callback;

    public VideoSaveCallback(VideoTaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        VideoCreatorService service = (VideoCreatorService) callback.task;
        service.isReady.set(true);
        Intent intent = new Intent("ACTION_SUCCESS_CREATE_VIDEO_COMPLETE");
        intent.putExtra("INTENT_EXTRA_VIDEO_PATH", service.outputPath);
        LocalBroadcaster.sendLocalBroadcast(service, intent);
        LocalBroadcaster.sendLocalBroadcast(service, new Intent("ACTION_UPDATE_STUDIO"));
    }

    @Override
    public void onFailure(Exception e) {
        VideoCreatorService service = (VideoCreatorService) callback.task;
        service.handleFailure(false);
    }
}
