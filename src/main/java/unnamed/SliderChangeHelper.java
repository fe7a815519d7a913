/*
 * Forwards a value change to the listener after casting the source to Slider.
 */
package unnamed;

import com.google.android.material.slider.Slider;

public abstract class SliderChangeHelper {
    public static void notifyValueChange(Slider.OnChangeListener onChangeListener, Object obj, float f, boolean z) {
        onChangeListener.onValueChange((Slider) obj, f, z);
    }
}
