package unnamed;

import android.content.Context;
import android.graphics.ColorMatrix;

import java.util.ArrayList;

/**
 * The presets of one filter family of the filter tab. Group 0 holds only the original (no change);
 * groups 1 to 8 (sea, classic, sweet, lomo, film, fade, black and white, vintage) hold their look
 * at three strengths, weakest first.
 */
public final class FilterGroup {
    public static final int STRENGTHS = 3;

    public final ArrayList filters = new ArrayList();

    public FilterGroup(Context context, int group) {
        float[] look = look(group);
        if (look == null) {
            filters.add(new PresetFilter(group, 0f, new ColorMatrix()));
            return;
        }
        float[] identity = new ColorMatrix().getArray();
        for (int s = 1; s <= STRENGTHS; s++) {
            float strength = (float) s / STRENGTHS;
            float[] blended = new float[20];
            for (int k = 0; k < 20; k++) {
                blended[k] = identity[k] + strength * (look[k] - identity[k]);
            }
            filters.add(new PresetFilter(group, strength, new ColorMatrix(blended)));
        }
    }

    /** The full-strength matrix of a group; null for group 0 and unknown groups. */
    private static float[] look(int group) {
        ColorMatrix m = new ColorMatrix();
        switch (group) {
            case 1: // sea: cooler, bluer
                m.setScale(0.85f, 1.0f, 1.2f, 1f);
                break;
            case 2: // classic: a little more contrast
                m.set(new float[]{1.2f, 0, 0, 0, -25, 0, 1.2f, 0, 0, -25, 0, 0, 1.2f, 0, -25, 0, 0, 0, 1, 0});
                break;
            case 3: // sweet: warm and pink
                m.setScale(1.15f, 0.95f, 1.05f, 1f);
                break;
            case 4: { // lomo: saturated with strong contrast
                m.setSaturation(1.5f);
                m.postConcat(new ColorMatrix(new float[]{1.3f, 0, 0, 0, -40, 0, 1.3f, 0, 0, -40, 0, 0, 1.3f, 0, -40, 0, 0, 0, 1, 0}));
                break;
            }
            case 5: { // film: muted colours, lifted blacks
                m.setSaturation(0.7f);
                m.postConcat(new ColorMatrix(new float[]{0.9f, 0, 0, 0, 20, 0, 0.9f, 0, 0, 20, 0, 0, 0.9f, 0, 20, 0, 0, 0, 1, 0}));
                break;
            }
            case 6: // fade: washed out
                m.set(new float[]{0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0});
                break;
            case 7: // black and white
                m.setSaturation(0f);
                break;
            case 8: { // vintage: sepia
                m.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.85f, 0.65f, 1f);
                m.postConcat(tint);
                break;
            }
            default:
                return null;
        }
        return m.getArray();
    }
}
