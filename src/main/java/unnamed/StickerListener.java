package unnamed;

import com.alnerio.ex.textsticker.TextSticker;

/**
 * Told the result of the text input: onStickerChanged when the input closes without a change,
 * onStickerRenamed with the new text (sticker null when a new one is being made).
 */
public interface StickerListener {
    void onStickerChanged(TextSticker sticker);

    void onStickerRenamed(String text, TextSticker sticker);
}
