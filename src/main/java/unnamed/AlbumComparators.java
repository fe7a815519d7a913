package unnamed;

import java.util.Comparator;

/**
 * Orderings of the gallery albums.
 */
public final class AlbumComparators {
    /** By album name, ignoring case; an album without a name sorts first. */
    public static final Comparator<AlbumItem> byName = new Comparator<AlbumItem>() {
        @Override
        public int compare(AlbumItem a, AlbumItem b) {
            if (a.name == null || b.name == null) {
                return a.name == null ? (b.name == null ? 0 : -1) : 1;
            }
            return a.name.compareToIgnoreCase(b.name);
        }
    };

    private AlbumComparators() {
    }
}
