package unnamed;

/**
 * One thumb's state as the range seek bar reports it: its value, the text its indicator shows,
 * and whether it sits at the minimum or the maximum.
 */
public final class ThumbState {
    public float value;
    public String indicatorText;
    public boolean isMin;
    public boolean isMax;
}
