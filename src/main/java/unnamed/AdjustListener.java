package unnamed;

/**
 * Told the value of an adjust slider (brightness, contrast...) once it changed.
 */
public interface AdjustListener {
    void onAdjust(int value);
}
