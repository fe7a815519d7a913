package unnamed;

import com.alnerio.ex.textsticker.StickerBase;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A sticker in one of two forms. Placed on the slideshow it holds the sticker drawn on the preview
 * (for a text sticker also its text) and the time it shows, from startTime (inclusive) to endTime
 * (exclusive), in ms. As a group of the sticker picker it holds the group name, the asset folder
 * and the asset paths of its stickers.
 */
public final class StickerItem {
    public StickerBase sticker;
    public String text;
    public long startTime;
    public long endTime;

    public String name;
    public String folder;
    public int count;
    public final ArrayList<String> items = new ArrayList<>();

    /** A sticker placed on the slideshow, shown from startTime to endTime (ms). */
    public StickerItem(StickerBase sticker, String text, long startTime, long endTime) {
        this.sticker = sticker;
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /** A picker group of count stickers named 1.png, 2.png... inside the asset folder. */
    public StickerItem(int count, String name, String folder) {
        this.count = count;
        this.name = name;
        this.folder = folder;
    }

    /** Fills items with the asset paths of the group's stickers. */
    public void prepare() {
        items.clear();
        for (int i = 1; i <= count; i++) {
            items.add(String.format(Locale.US, "%s%d.png", folder, i));
        }
    }
}
