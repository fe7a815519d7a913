package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvomex.photomusic.service.SerVideoCre;

/**
 * "cancel_video" for SerVideoCre: sets the STOP setting its waits poll, and cancels the video.
 */
public final class CancelReceiver extends BroadcastReceiver {
    public final SerVideoCre service;

    public CancelReceiver(SerVideoCre service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PrefHelper.getInstance(context).put("STOP", 1);
        service.cancelCreation();
    }
}
