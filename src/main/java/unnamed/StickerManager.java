package unnamed;

import java.util.ArrayList;

/**
 * The stickers placed on the slideshow being edited (StickerItem, placed form), in the order they
 * were added.
 */
public final class StickerManager {
    private static StickerManager instance;

    public final ArrayList<StickerItem> stickers = new ArrayList<>();

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }
}
