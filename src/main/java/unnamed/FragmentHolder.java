package unnamed;

import com.alnerio.ex.textsticker.text.ColorItem;

/**
 * Hands the colour tab's colour and opacity and the border tab's width to the text sticker editor
 * that owns the tabs (host.fragment), which applies them to its sticker.
 */
public final class FragmentHolder implements ValueListener, ColorListener {
    public final TextTabAdapter host;

    public FragmentHolder(TextTabAdapter host) {
        this.host = host;
    }

    @Override
    public void onValueChanged(int value) {
        TextStickerFragment editor = (TextStickerFragment) this.host.fragment;
        if (editor.listener != null) {
            editor.listener.apply(ColorCallback.BORDER_WIDTH, editor.sticker, new OpacityChanged(value));
        }
    }

    @Override
    public void onColorSelected(ColorItem color) {
        TextStickerFragment editor = (TextStickerFragment) this.host.fragment;
        if (editor.listener != null && color != null) {
            editor.listener.apply(ColorCallback.TEXT_COLOR, editor.sticker, color);
        }
    }

    @Override
    public void onOpacityChanged(int alpha) {
        TextStickerFragment editor = (TextStickerFragment) this.host.fragment;
        if (editor.listener != null) {
            editor.listener.apply(ColorCallback.OPACITY, editor.sticker, new OpacityChanged(alpha));
        }
    }
}
