package unnamed;

/**
 * Replacement for the crop-mode enum of the simplecropview library (not served here), under the
 * name the callers use: FREE lets the frame take any shape, CUSTOM keeps the ratio set by
 * {@link com.isseiaoki.simplecropview.CropImageView#s(int, int)}.
 */
public enum CropMode {
    FREE,
    CUSTOM
}
