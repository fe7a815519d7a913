package unnamed;

/**
 * Told which album the user picked in the album list.
 */
public interface AlbumListener {
    void onAlbumSelected(AlbumItem album);
}
