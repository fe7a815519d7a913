package unnamed;

/**
 * The sticker an open time editor works on: the editor fragment, the sticker item, its mode
 * (0 a sticker just added, so cancel takes it off again; 1 an existing sticker) and the slideshow
 * length in whole seconds.
 */
public final class EditSession {
    public final int kind;
    public ProjectMainFragment editor;
    public StickerItem sticker;
    public int mode;
    public int durationSeconds;

    public EditSession(int kind) {
        this.kind = kind;
    }
}
