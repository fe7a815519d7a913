/*
 * Reloads the gallery fragment's images whenever an intent reaches this receiver, whatever its
 * action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refills the image gallery when the device image store reports NOTIFICATION_LOAD_IMAGE_COMPLETE.
 */
public final class LoadCompleteReceiver extends BroadcastReceiver {
    public final GalleryImageFragment fragment;

    public LoadCompleteReceiver(GalleryImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast can arrive after the fragment is detached or its view is gone, so loading is
        // skipped then.
        if (fragment.isAdded() && fragment.getView() != null) {
            fragment.loadImages();
        }
    }
}
