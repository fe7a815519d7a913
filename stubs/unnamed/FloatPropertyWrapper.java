// Stand-in for androidx.dynamicanimation's FloatPropertyCompat made from a platform FloatProperty.
package unnamed;

import android.util.FloatProperty;

/**
 * A FloatPropertyCompat that reads and writes through a platform FloatProperty.
 */
public final class FloatPropertyWrapper extends FloatPropertyCompat {
    private final FloatProperty property;

    public FloatPropertyWrapper(String name, FloatProperty property) {
        super(name);
        this.property = property;
    }

    @Override
    public float getValue(Object obj) {
        return ((Float) this.property.get(obj)).floatValue();
    }

    @Override
    public void setValue(Object obj, float value) {
        this.property.setValue(obj, value);
    }
}
