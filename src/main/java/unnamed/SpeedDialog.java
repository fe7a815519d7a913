package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.jalvomex.photomusic.view.degreeseekbar.SpeedDegreeSeekBar;
import com.music.photo.videos.videomaker.R;

/**
 * Music speed from 0.5x to 2x on a dial, shown just above the button that opened it (rootView).
 * The value goes to EditorViewModel as the dial moves; a tap outside the panel closes it.
 */
public class SpeedDialog extends DialogFragment {
    /** Dial value 0 is 1x: speed = (10 + value) / 10. */
    public static final int SPEED_OFFSET = 10;

    public View rootView;
    public EditorViewModel speedStore;
    public SpeedDegreeSeekBar speedBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MusicDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_speed, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(v -> dismissAllowingStateLoss());
        speedBar = view.findViewById(R.id.speed_bar);
        speedBar.valueOffset = SPEED_OFFSET;
        speedBar.minValue = -5;
        speedBar.maxValue = 10;
        speedBar.unit = "x";
        speedBar.tickWidth = LocalBroadcaster.dpToPx(view.getContext(), 2.0f);
        speedBar.lineHeight = LocalBroadcaster.dpToPx(view.getContext(), 24.0f);
        speedBar.lineColor = ContextCompat.getColor(view.getContext(), R.color.music_background);
        speedBar.textColor = ContextCompat.getColor(view.getContext(), R.color.music_background);
        speedBar.highlightColor = ContextCompat.getColor(view.getContext(), R.color.color_orange);
        speedBar.currentValue = Math.round(EditorViewModel.getSpeed() * 10.0f) - SPEED_OFFSET;
        speedBar.clampValue();
        speedBar.listener = new CallbackAdapter(12, this);
        // After layout: the panel is placed above the button, and the drag position is matched to
        // the current value (the step width is known only then).
        view.post(new TaskRunnable(0, view, this));
        speedBar.post(() -> {
            if (speedBar.stepWidth > 0) {
                speedBar.scrollOffset = (int) (speedBar.currentValue * speedBar.stepWidth / speedBar.dragRatio);
            }
            speedBar.invalidate();
        });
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
     * Called by the dial while it is dragged and when it is released.
     */
    public final void onSpeedChanged() {
        float speed = (speedBar.valueOffset + speedBar.currentValue) / 10.0f;
        EditorViewModel.setSpeed(speed);
    }
}
