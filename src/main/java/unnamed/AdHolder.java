package unnamed;

import com.jalvomex.photomusic.view.rangeseekbar.OnRangeChangedListener;
import com.jalvomex.photomusic.view.rangeseekbar.RangeSeekBar;

/**
 * Holds an object and an int for a deferred call; kind picks what run does with them.
 * Kind 13: the confirmed delete of a saved video; delegate is the VideoActionListener that asked,
 * index the video's position.
 * Kind 0: the speed tool's step bar; delegate is the SpeedVideoFragment, whose speed follows the
 * step the thumb is on.
 */
public final class AdHolder implements Runnable, OnRangeChangedListener {
    public final Object delegate;
    public final int index;
    public final int kind;

    public AdHolder(Object delegate, int index, int kind) {
        this.delegate = delegate;
        this.index = index;
        this.kind = kind;
    }

    public AdHolder(Object delegate, int kind) {
        this(delegate, 0, kind);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                ((VideoActionListener) this.delegate).deleteVideo(this.index);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        switch (this.kind) {
            case 0: {
                SpeedVideoFragment fragment = (SpeedVideoFragment) this.delegate;
                int step = Math.max(0, Math.min(fragment.speedValues.length - 1, Math.round(leftValue)));
                if (step != fragment.speedIndex) {
                    fragment.speedIndex = step;
                    fragment.highlightSpeed(step);
                    SpeedVideoCallback.applyPreviewSpeed(fragment);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // Nothing to do until the thumb moves.
    }

    @Override
    public final void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        // The step is taken in onRangeChanged, which the bar calls on release too.
    }
}
