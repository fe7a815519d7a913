package unnamed;

import android.widget.TextView;

/**
 * One adjust slider of the photo editor: its value, the label showing it and the listener told
 * about changes (through MultiCallbackAdapter.onSliderChanged).
 */
public class AdjustSliderFragment extends BaseFragment {
    public int value;
    public TextView valueLabel;
    public AdjustListener listener;
}
