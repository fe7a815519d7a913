package unnamed;

import com.alnerio.ex.textsticker.text.ColorItem;

/**
 * The border colour picked in the border tab and its list position; a null colour means no border.
 */
public final class BorderColorAction {
    public final ColorItem color;
    public final int position;

    public BorderColorAction(ColorItem color, int position) {
        this.color = color;
        this.position = position;
    }
}
