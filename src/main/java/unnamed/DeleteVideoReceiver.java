package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvomex.photomusic.activity.StudioActivity;

/**
 * "delete_videl": a video was deleted elsewhere, so StudioActivity reloads its list.
 */
public final class DeleteVideoReceiver extends BroadcastReceiver {
    public final StudioActivity activity;

    public DeleteVideoReceiver(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.loadVideos();
    }
}
