package unnamed;

/**
 * Told when the state of what it listens to changes.
 */
public interface StateListener {
    void onStateChanged(int state);
}
