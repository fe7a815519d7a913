/*
 * Queries the songs off the main thread through MediaHelper, then installs them in the activity's
 * list view on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvomex.photomusic.activity.SongActEdit;

import java.util.ArrayList;

/**
 * Loads SongActEdit's songs off the main thread (MediaHelper) and shows them in its list.
 */
public final class SongLoadTask extends AsyncTask<Void, Void, ArrayList<SongItem>> {
    public final SongActEdit activity;

    public SongLoadTask(SongActEdit activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList<SongItem> doInBackground(Void... voids) {
        return MediaHelper.instance.loadSongs();
    }

    @Override
    protected void onPostExecute(ArrayList<SongItem> songs) {
        // The copy matters: SongLoader.filter clears songList and refills it from allSongs, which
        // would leave it empty if both were the same list.
        activity.songList = new ArrayList(songs);
        activity.songLoader = new SongLoader(activity, songs);
        activity.songListView.setLayoutManager(new LinearLayoutManager(activity));
        activity.songListView.setAdapter(activity.songLoader);
    }
}
