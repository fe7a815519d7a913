package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * What an adjust list works on: the selected row, the seek bar and value text the rows share, and
 * the stored value of each of the first seven rows.
 */
public final class AdjustPanel {
    public int selectedIndex;
    public SeekBar seekBar;
    public TextView valueText;
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;
    public int seventhValue;
}
