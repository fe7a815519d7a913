package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.music.photo.videos.videomaker.R;

/**
 * Music volume from 20 % to 200 %, shown just above the button that opened it (rootView). The
 * value goes to EditorViewModel as the bar moves; a tap outside the panel closes it.
 */
public class VolumeDialog extends MusicPanelDialog {
    /** Bar progress 0 is 20 %. */
    public static final int VOLUME_OFFSET = 20;

    public EditorViewModel volumeStore;
    public SeekBar volumeBar;
    public TextView volumeLabel;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_volume;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        volumeBar = view.findViewById(R.id.seek_bar_volume);
        volumeLabel = view.findViewById(R.id.tv_volume);
        volumeBar.setMax(200 - VOLUME_OFFSET);
        int progress = Math.round(EditorViewModel.getVolume() * 100.0f) - VOLUME_OFFSET;
        volumeBar.setProgress(Math.max(0, Math.min(volumeBar.getMax(), progress)));
        volumeLabel.setText(String.valueOf(volumeBar.getProgress() + VOLUME_OFFSET));
        volumeBar.setOnSeekBarChangeListener(new SeekBarFragmentListener(this, 6));
        view.post(new TaskRunnable(3, view, this));
    }

    /**
     * Stores the bar's volume (progress + 20, in percent).
     */
    public final void updateVolume() {
        EditorViewModel.setVolume((volumeBar.getProgress() + VOLUME_OFFSET) / 100.0f);
    }
}
