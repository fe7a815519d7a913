package unnamed;

/**
 * Hears when the app comes to the foreground (true) or leaves it (false).
 */
public interface ForegroundListener {
    void onForegroundChanged(boolean inForeground);
}
