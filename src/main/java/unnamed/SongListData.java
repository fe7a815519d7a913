package unnamed;

import java.util.ArrayList;

/**
 * An extra song list in JSON (songs, each as a music-library track). The app carries none, so the
 * bundled tracks are the whole library.
 */
public final class SongListData {
    public ArrayList songs;
}
