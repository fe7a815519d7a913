package unnamed;

/**
 * Runs once when its CloseableRegistry closes.
 */
public interface CloseCallback {
    void onClose();
}
