package unnamed;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * Posted by SongActEdit, by kind. Kind 1: after a marker was released, one more step towards
 * the new scroll target (the waveform and markers are redrawn).
 */
public final class DelayedTask implements Runnable {
    public final SongActEdit activity;
    public final int kind;

    public DelayedTask(SongActEdit activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            activity.updateWaveformAndMarkers();
        }
    }
}
