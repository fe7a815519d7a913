package unnamed;

/**
 * Told the new value of a slider.
 */
public interface ValueChangeListener {
    void onSliderChanged(double value);
}
