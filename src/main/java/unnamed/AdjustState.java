package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Adjust bar of a filter-chain photo editor, as SeekBarFragmentListener kind 2 drives it: the
 * adjustment the bar sets (effectType 0 brightness .. 6 blur), the last value of each, the chain
 * they are applied through and the renderer the values are pushed to. Nothing in the program
 * opens it (the photo editor's adjust screen is AdjustFragment).
 */
public class AdjustState extends Fragment {
    public TextView valueText;
    public final AtomicBoolean tracking = new AtomicBoolean(false);
    public int effectType;
    public int brightness;
    public int contrast;
    public int saturation;
    public int hue;
    public int gamma;
    public int vignette;
    public int blur;
    public final FilterChain filterChain = new FilterChain();
    public AdjustPipeline pipeline;

    /**
     * Redraws the edited picture.
     */
    public final void refresh() {
        View view = getView();
        if (view != null) {
            view.invalidate();
        }
    }
}
