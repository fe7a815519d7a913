package unnamed;

import android.view.View;

import com.jalvomex.photomusic.activity.SongActEdit;
import com.jalvomex.photomusic.activity.StudioActivity;
import com.jalvomex.photomusic.bean.VideoItem;

import java.util.ArrayList;

/**
 * Buttons of the older version's screens, by owner and kind 1. StudioActivity: deletes the
 * selected videos and leaves select mode. SongActEdit (rewind): the song back 5 s, not before the
 * start of the chosen range.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ActionClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) {
            return;
        }
        if (owner instanceof StudioActivity) {
            StudioActivity activity = (StudioActivity) owner;
            for (Object item : new ArrayList<Object>(activity.selectedItems)) {
                int position = activity.videoList.indexOf(item);
                if (position >= 0) {
                    activity.deleteVideo(position);
                }
                ((VideoItem) item).selected = false;
            }
            activity.onBackPressed();
        } else if (owner instanceof SongActEdit) {
            SongActEdit activity = (SongActEdit) owner;
            if (activity.mediaPlayer != null) {
                int start = activity.rangeSeekBar.getSelectedMinValue().intValue();
                activity.mediaPlayer.seekTo(Math.max(start, activity.mediaPlayer.getCurrentPosition() - 5000));
            }
        }
    }
}
