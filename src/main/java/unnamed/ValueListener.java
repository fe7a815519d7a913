package unnamed;

/**
 * Told a new value from a seek bar.
 */
public interface ValueListener {
    void onValueChanged(int value);
}
