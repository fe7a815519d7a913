package unnamed;

import java.util.List;

/**
 * One album of the device gallery: its name and its media. The image gallery reads the list as
 * images and the video gallery as videos; both names hold the same list.
 */
public final class AlbumItem {
    public final String name;
    public final List images;
    public final List videos;

    public AlbumItem(String name, List items) {
        this.name = name;
        this.images = items;
        this.videos = items;
    }
}
