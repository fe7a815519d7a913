/*
 * Holds the photo editor's three adjustments and combines them into one Android ColorMatrix:
 * saturation first, then a contrast scale about mid-grey plus a brightness offset.
 */
package unnamed;

import android.graphics.ColorMatrix;

/**
 * Brightness, contrast and saturation of the photo editor, each -100..100 with 0 unchanged.
 */
public final class AdjustSettings {
    public int brightness;
    public int contrast;
    public int saturation;

    public AdjustSettings(int brightness, int contrast, int saturation) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
    }

    /** The colour matrix that applies these values. */
    public ColorMatrix toColorMatrix() {
        ColorMatrix result = new ColorMatrix();
        result.setSaturation(1f + saturation / 100f);
        float scale = 1f + contrast / 100f;
        // Contrast scales around 128 and brightness adds 1.28 per unit; for example, contrast 50
        // and brightness 10 give scale 1.5 and offset -64 + 12.8 = -51.2.
        float offset = 128f * (1f - scale) + brightness * 1.28f;
        result.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        return result;
    }
}
