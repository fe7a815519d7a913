package unnamed;

import androidx.appcompat.widget.SearchView;

import com.jalvomex.photomusic.activity.SongActEdit;

/**
 * SongActEdit's search box: the song list keeps only the songs whose name holds the text typed.
 */
public interface SearchQueryListener extends SearchView.OnQueryTextListener {
    @Override
    default boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    default boolean onQueryTextChange(String newText) {
        SongLoader songs = ((SongActEdit) this).songLoader;
        if (songs != null) {
            songs.filter(newText);
        }
        return true;
    }
}
