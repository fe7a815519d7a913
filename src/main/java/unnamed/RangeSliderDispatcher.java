/*
 * Forwards a value change to a RangeSlider.OnChangeListener, casting the untyped slider argument
 * to RangeSlider first.
 */
package unnamed;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderDispatcher {
    public static void dispatchValueChange(RangeSlider.OnChangeListener owner, Object slider, float value, boolean fromUser) {
        owner.onValueChange((RangeSlider) slider, value, fromUser);
    }
}
