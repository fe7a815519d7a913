package unnamed;

import com.alnerio.ex.textsticker.TextSticker;

/**
 * Applies one change from the text editor's tabs to a text sticker. The code names the property;
 * change carries the new value.
 */
public interface ColorCallback {
    /** change: a ColorItem, the text colour. */
    int TEXT_COLOR = 1;
    /** change: OpacityChanged, the text alpha 0..255. */
    int OPACITY = 3;
    /** change: BorderColorAction; a null colour removes the border. */
    int BORDER_COLOR = 4;
    /** change: OpacityChanged, the border width. */
    int BORDER_WIDTH = 5;
    /** change: a ListTextFont. */
    int FONT = 10;
    /** change: a Layout.Alignment. */
    int ALIGNMENT = 11;
    /** change: an Integer Typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
    int FONT_STYLE = 12;
    /** change: a Boolean. */
    int UNDERLINE = 13;
    /** change: OpacityChanged, the extra line spacing. */
    int LINE_SPACING = 14;
    /** change: OpacityChanged, the letter spacing in ems. */
    int LETTER_SPACING = 15;
    /** change: a ListTextArt preset. */
    int TEXT_ART = 20;
    /** change: BorderColorAction, the fill colour behind the text; a null colour removes it. */
    int FILL_COLOR = 21;
    /** change: OpacityChanged, the fill alpha 0..255. */
    int FILL_ALPHA = 22;

    void apply(int code, TextSticker sticker, Object change);
}
