package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.jalvomex.photomusic.view.degreeseekbar.SpeedDegreeSeekBar;
import com.music.photo.videos.videomaker.R;

/**
 * Music speed from 0.5x to 2x on a dial, shown just above the button that opened it (rootView).
 * The value goes to EditorViewModel as the dial moves; a tap outside the panel closes it.
 */
public class SpeedDialog extends MusicPanelDialog {
    /** Dial value 0 is 1x: speed = (10 + value) / 10. */
    public static final int SPEED_OFFSET = 10;

    public EditorViewModel speedStore;
    public SpeedDegreeSeekBar speedBar;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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

    /**
     * Called by the dial while it is dragged and when it is released.
     */
    public final void onSpeedChanged() {
        float speed = (speedBar.valueOffset + speedBar.currentValue) / 10.0f;
        EditorViewModel.setSpeed(speed);
    }
}
