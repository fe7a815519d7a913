package unnamed;

import com.alnerio.ex.textsticker.text.ColorItem;

/**
 * Told the colour tapped in a ColorAdapter list (null for the "none" entry) and its position.
 */
public interface ColorSelectListener {
    void onItemSelected(ColorItem color, int position);
}
