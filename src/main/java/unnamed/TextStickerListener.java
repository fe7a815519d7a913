/*
 * Decodes each change by its code. The code fixes the type that change is cast to, so a payload of
 * the wrong type throws ClassCastException. After any known code the host's sticker view is
 * invalidated; unknown codes return early without a redraw.
 */
package unnamed;

import android.text.Layout;

import com.alnerio.ex.textsticker.TextSticker;
import com.alnerio.ex.textsticker.text.ColorItem;
import com.alnerio.ex.textsticker.text.ListTextArt;
import com.alnerio.ex.textsticker.text.ListTextFont;

/**
 * Applies the text editor's changes to a text sticker of the slideshow editor and redraws it.
 */
public final class TextStickerListener implements ColorCallback {
    public final ProjectMainFragment host;

    public TextStickerListener(ProjectMainFragment host) {
        this.host = host;
    }

    @Override
    public void apply(int code, TextSticker sticker, Object change) {
        // With no sticker, the change is dropped and nothing is redrawn.
        if (sticker == null) {
            return;
        }
        switch (code) {
            case TEXT_COLOR:
                sticker.setGradient((ColorItem) change, -1);
                break;
            case OPACITY:
                // The float value is truncated by the cast, so 127.9 becomes alpha 127.
                sticker.setTextAlpha((int) ((OpacityChanged) change).value);
                break;
            case BORDER_COLOR: {
                BorderColorAction action = (BorderColorAction) change;
                // A null colour removes the border. Otherwise the colour is stored together with
                // its list position.
                if (action.color == null) {
                    sticker.clearBorder();
                } else {
                    sticker.setBorderColorItem(action.color, action.position);
                }
                break;
            }
            case BORDER_WIDTH:
                sticker.setBorderWidth((int) ((OpacityChanged) change).value);
                break;
            case FONT: {
                ListTextFont font = (ListTextFont) change;
                sticker.setFontPath(font.font_path, font.isAssets);
                break;
            }
            case ALIGNMENT:
                sticker.setAlignment((Layout.Alignment) change);
                break;
            case FONT_STYLE:
                sticker.setFontStyle((Integer) change);
                break;
            case UNDERLINE:
                sticker.setUnderline((Boolean) change);
                break;
            case LINE_SPACING:
                // The second argument is held at 1.0f; only the first one follows the slider
                // value.
                sticker.setLineSpacing(((OpacityChanged) change).value, 1.0f);
                break;
            case LETTER_SPACING:
                sticker.setLetterSpacing(((OpacityChanged) change).value);
                break;
            case TEXT_ART:
                sticker.applyTextArt((ListTextArt) change);
                // Text art is the only case that also rebuilds the sticker's layout after the
                // setter.
                sticker.updateLayout();
                break;
            case FILL_COLOR: {
                BorderColorAction action = (BorderColorAction) change;
                // The same rule as the border applies: a null colour clears the fill, and any
                // other colour is set with its position.
                if (action.color == null) {
                    sticker.clearFill();
                } else {
                    sticker.setFillColorItem(action.color, action.position);
                }
                break;
            }
            case FILL_ALPHA:
                sticker.setFillAlpha((int) ((OpacityChanged) change).value);
                break;
            default:
                return;
        }
        // The redraw is skipped when host has no sticker view; the sticker still keeps the change.
        if (this.host.stickerView != null) {
            this.host.stickerView.invalidate();
        }
    }
}
