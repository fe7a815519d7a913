package unnamed;

/**
 * Told which aspect ratio ("1:1", "16:9"...) was picked in the ratio dialog.
 */
public interface RatioListener {
    void onRatioSelected(String ratio);
}
