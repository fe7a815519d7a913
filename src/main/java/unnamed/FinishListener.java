package unnamed;

/**
 * Closes the screen that hosts an editor tool.
 */
public interface FinishListener {
    void finishActivity();
}
