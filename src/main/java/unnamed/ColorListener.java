package unnamed;

import com.alnerio.ex.textsticker.text.ColorItem;

/**
 * Told the text colour and opacity chosen in the colour tab.
 */
public interface ColorListener {
    void onColorSelected(ColorItem color);

    void onOpacityChanged(int alpha);
}
