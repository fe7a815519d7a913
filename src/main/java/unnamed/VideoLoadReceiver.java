/*
 * Receiver that tells its video gallery fragment to reload its videos when a
 * NOTIFICATION_LOAD_VIDEO_COMPLETE broadcast arrives; other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

public final class VideoLoadReceiver extends BroadcastReceiver {
    public final VideoGalleryFragment videoHost;

    public VideoLoadReceiver(VideoGalleryFragment homeFragment) {
        super();
        this.videoHost = homeFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ((context != null || intent != null) && intent.getAction() != null) {
            String action = intent.getAction();
            Objects.requireNonNull(action);
            // Exact string match, so the sender must use this very action name.
            if (action.equals("NOTIFICATION_LOAD_VIDEO_COMPLETE")) {
                final VideoGalleryFragment video = this.videoHost;
                video.loadVideos();
            }
        }
    }
}
