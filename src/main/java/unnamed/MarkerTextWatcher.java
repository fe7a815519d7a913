package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * SongActEdit's start/end time texts changed: the markers move to the chosen part of the song
 * (its ms mapped onto the waveform's width) and the waveform is redrawn.
 */
public final class MarkerTextWatcher implements TextWatcher {
    public final SongActEdit activity;

    public MarkerTextWatcher(SongActEdit activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        placeMarkers();
    }

    public void placeMarkers() {
        if (activity.waveformView == null || activity.rangeSeekBar == null) {
            return;
        }
        int width = activity.waveformView.getWidth();
        int total = activity.rangeSeekBar.rangeMax;
        activity.maxOffset = width;
        if (total > 0) {
            activity.startPosition = (int) ((long) activity.rangeSeekBar.getSelectedMinValue() * width / total);
            activity.endPosition = (int) ((long) activity.rangeSeekBar.getSelectedMaxValue() * width / total);
        }
        activity.updateWaveformAndMarkers();
    }
}
