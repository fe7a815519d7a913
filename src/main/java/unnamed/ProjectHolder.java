package unnamed;

import com.jalvomex.photomusic.bean.SelectableItem;

import java.util.ArrayList;

/**
 * The images of the slideshow being edited, in order. The gallery fills the list, the edit tab
 * adds, replaces and removes entries, and the preview and export read it. It is one list; items,
 * mediaList and clips are the names some callers use for it.
 */
public final class ProjectHolder {
    private static ProjectHolder instance;

    public final ArrayList<SelectableItem> images = new ArrayList<>();
    public final ArrayList<SelectableItem> items = images;
    public final ArrayList<SelectableItem> mediaList = images;
    public final ArrayList<SelectableItem> clips = images;

    public static synchronized ProjectHolder getInstance() {
        if (instance == null) {
            instance = new ProjectHolder();
        }
        return instance;
    }
}
