/*
 * Abstract named accessor for a float on any object; subclasses supply get and set, and the
 * factory wraps a platform FloatProperty, keeping its name.
 */
package unnamed;

import android.util.FloatProperty;

public abstract class FloatPropertyCompat {
    final String mPropertyName;

    public abstract float getValue(Object obj);

    public abstract void setValue(Object obj, float f);

    public FloatPropertyCompat(String name) {
        this.mPropertyName = name;
    }

    public static <T> FloatPropertyCompat createFloatPropertyCompat(FloatProperty<T> property) {
        return new FloatPropertyWrapper(property.getName(), property);
    }
}
