package unnamed;

/**
 * Told that the gallery opened from the editor is closed without a result.
 */
public interface CloseListener {
    void resetFrame();
}
