package unnamed;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * Posted by SongActEdit, by kind. Kind 3: the start marker is back in view, so it shows again.
 */
public final class ViewTask implements Runnable {
    public final SongActEdit activity;
    public final int kind;

    public ViewTask(SongActEdit activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            activity.startMarkerReady = true;
            activity.startMarker.setAlpha(255);
        }
    }
}
