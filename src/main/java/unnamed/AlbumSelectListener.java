package unnamed;

import com.jalvomex.photomusic.activity.ImaActSelection;

/**
 * An album tap in ImaActSelection: makes it the current album and shows its images.
 */
public final class AlbumSelectListener {
    public final ImaActSelection activity;

    public AlbumSelectListener(ImaActSelection activity) {
        this.activity = activity;
    }

    public void onAlbumSelected(String bucketId) {
        activity.app.currentBucketId = bucketId;
        activity.albumAdapter.notifyDataSetChanged();
        activity.imageAdapter.refreshAll();
    }
}
