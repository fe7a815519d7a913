package unnamed;

import com.alnerio.ex.textsticker.StickerBase;

/**
 * A page of the slideshow editor that works on the selected sticker of one type (0 image, 1
 * text). The editor hands it the selected sticker (null when none) and asks it to refresh.
 */
public abstract class StickerEditFragment extends BaseFragment {
    public int stickerType = 0;
    public StickerBase sticker;

    public void setSticker(StickerBase sticker) {
        this.sticker = sticker;
    }

    /** Shows the page for the current sticker. */
    public abstract void refresh();
}
