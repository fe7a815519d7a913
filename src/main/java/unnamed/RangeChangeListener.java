package unnamed;

import com.jalvomex.photomusic.activity.SongActEdit;
import com.jalvomex.photomusic.view.rangeseekbar.OnRangeChangedListener;
import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBar;

/**
 * Range seek bar listener. Kind 6 serves MusicPickerFragment: the thumbs set the range to cut (in
 * ms) and its labels; releasing a thumb replays the preview from the range start. Kind 12 serves
 * the older SongActEdit (its own view.RangeSeekBar): the chosen part's times go to its start/end
 * texts (whose watcher moves the markers) and a playing song goes on from the new start.
 */
public final class RangeChangeListener implements OnRangeChangedListener {
    public final int kind;
    public final Object target;

    public RangeChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public RangeChangeListener(SongActEdit activity, Object owner) {
        this(12, activity);
    }

    /** The older SongActEdit's bar moved to min..max (ms). */
    public final void onRangeSeekBarValuesChanged(com.jalvomex.photomusic.view.RangeSeekBar bar, int min, int max) {
        if (kind == 12) {
            SongActEdit activity = (SongActEdit) target;
            activity.startTimeText.setText(VideoCacheHelper.formatMinutesSeconds(min));
            activity.endTimeText.setText(VideoCacheHelper.formatMinutesSeconds(max));
            if (activity.isPlaying && activity.mediaPlayer != null) {
                int position = activity.mediaPlayer.getCurrentPosition();
                if (bar.draggingMin || position < min || position > max) {
                    activity.mediaPlayer.seekTo(min);
                }
            }
        }
    }

    @Override
    public final void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        switch (kind) {
            case 6:
                MusicPickerFragment picker = (MusicPickerFragment) target;
                picker.rangeStartMs = (int) leftValue;
                picker.rangeEndMs = (int) rightValue;
                MusicPickerFragment.setTextSafely(picker.tvRangeStart, VideoCacheHelper.formatMinutesSeconds(picker.rangeStartMs));
                MusicPickerFragment.setTextSafely(picker.tvRangeEnd, VideoCacheHelper.formatMinutesSeconds(picker.rangeEndMs));
                MusicPickerFragment.setTextSafely(picker.tvRangeLength, VideoCacheHelper.formatMinutesSeconds(picker.rangeEndMs - picker.rangeStartMs));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public final void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        switch (kind) {
            case 6:
                MusicPickerFragment picker = (MusicPickerFragment) target;
                if (picker.playing && picker.mediaPlayer != null) {
                    picker.mediaPlayer.seekTo(picker.rangeStartMs);
                }
                break;
            default:
                break;
        }
    }
}
