package unnamed;

import android.graphics.ColorMatrix;

/**
 * One preset of a FilterGroup: its colour matrix at one strength.
 */
public final class PresetFilter extends GpuImageFilter {
    public final int group;
    public final float strength;

    public PresetFilter(int group, float strength, ColorMatrix matrix) {
        super(matrix);
        this.group = group;
        this.strength = strength;
    }

    @Override
    public String toString() {
        return "PresetFilter(group " + group + ", strength " + strength + ")";
    }
}
