/*
 * Builds a fresh array of preset filters on each call, each a 4x5 colour matrix that maps every
 * pixel's red, green, blue and alpha.
 */
package unnamed;

import android.graphics.ColorMatrix;

/**
 * A preset colour filter of the photo editor: its name and its colour matrix.
 */
public final class FilterSettings {
    public final String name;
    public final ColorMatrix matrix;

    public FilterSettings(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    /** The presets in the order the filter list shows them; null stands for "no filter". */
    public static FilterSettings[] presets() {
        ColorMatrix mono = new ColorMatrix();
        mono.setSaturation(0f);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.85f, 0.65f, 1f);
        // postConcat applies the tint after the greying, so a grey of 200 becomes red 200, green
        // 170, blue 130.
        sepia.postConcat(tint);
        ColorMatrix warm = new ColorMatrix();
        warm.setScale(1.1f, 1f, 0.85f, 1f);
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.85f, 1f, 1.1f, 1f);
        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(1.6f);
        // Scales each colour channel by 0.8 and adds 30, so black 0 becomes 30 and white 255
        // becomes 234.
        ColorMatrix fade = new ColorMatrix(new float[]{
                0.8f, 0, 0, 0, 30,
                0, 0.8f, 0, 0, 30,
                0, 0, 0.8f, 0, 30,
                0, 0, 0, 1, 0});
        // Each colour channel becomes 255 minus itself, for example 200 becomes 55; alpha is kept.
        ColorMatrix invert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        // Index 0 is the null "no filter" entry, so the named presets start at index 1.
        return new FilterSettings[]{null, new FilterSettings("Mono", mono),
                new FilterSettings("Sepia", sepia), new FilterSettings("Warm", warm),
                new FilterSettings("Cool", cool), new FilterSettings("Vivid", vivid),
                new FilterSettings("Fade", fade), new FilterSettings("Invert", invert)};
    }
}
