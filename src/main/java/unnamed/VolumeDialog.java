package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.music.photo.videos.videomaker.R;

/**
 * Music volume from 20 % to 200 %, shown just above the button that opened it (rootView). The
 * value goes to EditorViewModel as the bar moves; a tap outside the panel closes it.
 */
public class VolumeDialog extends DialogFragment {
    /** Bar progress 0 is 20 %. */
    public static final int VOLUME_OFFSET = 20;

    public View rootView;
    public EditorViewModel volumeStore;
    public SeekBar volumeBar;
    public TextView volumeLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MusicDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_volume, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(v -> dismissAllowingStateLoss());
        volumeBar = view.findViewById(R.id.seek_bar_volume);
        volumeLabel = view.findViewById(R.id.tv_volume);
        volumeBar.setMax(200 - VOLUME_OFFSET);
        int progress = Math.round(EditorViewModel.getVolume() * 100.0f) - VOLUME_OFFSET;
        volumeBar.setProgress(Math.max(0, Math.min(volumeBar.getMax(), progress)));
        volumeLabel.setText(String.valueOf(volumeBar.getProgress() + VOLUME_OFFSET));
        volumeBar.setOnSeekBarChangeListener(new SeekBarFragmentListener(this, 6));
        view.post(new TaskRunnable(3, view, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Stores the bar's volume (progress + 20, in percent).
     */
    public final void updateVolume() {
        EditorViewModel.setVolume((volumeBar.getProgress() + VOLUME_OFFSET) / 100.0f);
    }
}
