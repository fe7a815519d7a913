/*
 * Queries the media store off the main thread for videos under the output folder and keeps those
 * whose file still exists. It then replaces the activity's list on the main thread. The sort
 * clause is built from the static StudioActivity.sortOrder as it is when the query runs. A
 * RuntimeException mid-query keeps the rows read so far, so a failed load shows a partial or empty
 * list.
 */
package unnamed;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.jalvomex.photomusic.activity.StudioActivity;
import com.jalvomex.photomusic.bean.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads the videos of the save folder (PathUtils.getOutputDir) from the media store, in
 * StudioActivity.sortOrder (1 name, 2 size, 3 newest first, 4 length), and shows them.
 */
public final class LoadVideosTask extends AsyncTask<Void, Void, ArrayList<VideoItem>> {
    public final StudioActivity activity;

    public LoadVideosTask(StudioActivity activity) {
        this.activity = activity;
    }

    /**
     * Sort order 3 and any unlisted value fall back to newest first by DATE_ADDED.
     */
    static String orderBy(int sortOrder) {
        switch (sortOrder) {
            case 1:
                return MediaStore.Video.Media.DISPLAY_NAME + " ASC";
            case 2:
                return MediaStore.Video.Media.SIZE + " DESC";
            case 4:
                return MediaStore.Video.Media.DURATION + " DESC";
            default:
                return MediaStore.Video.Media.DATE_ADDED + " DESC";
        }
    }

    @Override
    protected ArrayList<VideoItem> doInBackground(Void... voids) {
        ArrayList<VideoItem> videos = new ArrayList<>();
        // The trailing separator before '%' limits matches to files inside the folder. For
        // example, /x/Out/ matches /x/Out/a.mp4 but not /x/Outtakes/a.mp4.
        String folder = PathUtils.getOutputDir() + File.separator;
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaUtils.VALUES, MediaStore.Video.Media.DATA + " LIKE ?", new String[]{folder + "%"},
                orderBy(StudioActivity.sortOrder))) {
            if (cursor == null) {
                return videos;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                // Store rows can outlive their files; rows whose file is gone are dropped.
                if (!new File(path).exists()) {
                    continue;
                }
                VideoItem video = new VideoItem(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)), path,
                        folder, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                video.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                videos.add(video);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return videos;
    }

    @Override
    protected void onPostExecute(ArrayList<VideoItem> videos) {
        // The list is cleared and refilled in place, so the adapter keeps the same list object.
        activity.videoList.clear();
        activity.videoList.addAll(videos);
        activity.progressBar.setVisibility(View.GONE);
        // The progress bar hides either way, and the empty view shows only when nothing matched.
        activity.emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        activity.adapter.notifyDataSetChanged();
    }
}
