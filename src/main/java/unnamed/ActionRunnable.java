package unnamed;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * Posted steps of SongActEdit, by kind. Kind 3: once laid out, places the markers on the waveform.
 */
public final class ActionRunnable implements Runnable {
    public final SongActEdit activity;
    public final int kind;

    public ActionRunnable(SongActEdit activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            activity.textWatcher.placeMarkers();
        }
    }
}
