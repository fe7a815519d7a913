package unnamed;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Once the media store has scanned a renamed video, reloads the cached device video list so the
 * pickers show the new name.
 */
public final class RefreshCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public RefreshCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        VideoCacheHelper.getInstance().load(this.activity.getApplicationContext());
    }
}
