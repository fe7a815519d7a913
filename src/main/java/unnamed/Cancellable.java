package unnamed;

/**
 * Follows its owner's lifecycle and can be cancelled.
 */
public interface Cancellable {
    void cancel();

    void onPause();

    void onDestroy();
}
