package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.music.photo.videos.videomaker.R;

/**
 * Clicks of the extra editor's gallery. Kind 0, the album button: opens the album list over the
 * grid, or closes it when open. Kind 1, the back button: goes back.
 */
public final class GalleryClickListener implements View.OnClickListener {
    public final VideoGalleryFragment gallery;
    public final int kind;

    public GalleryClickListener(VideoGalleryFragment gallery, int kind) {
        this.gallery = gallery;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                if (ImageUtils.isThrottled()) {
                    return;
                }
                if (gallery.albumListOpen) {
                    gallery.closeAlbumList();
                    return;
                }
                if (gallery.albums.isEmpty()) {
                    return;
                }
                gallery.albumListOpen = true;
                AlbumListFragment albumList = new AlbumListFragment();
                albumList.albums = gallery.albums;
                albumList.listener = gallery;
                FragmentManager manager = gallery.getChildFragmentManager();
                manager.beginTransaction()
                        .add(R.id.frame_layout_album, albumList, null)
                        // The class name is the back-stack name closeAlbumList pops.
                        .addToBackStack(AlbumListFragment.class.getName())
                        .commit();
                gallery.arrowView.setRotation(-180.0f);
                break;
            }
            case 1:
                gallery.goBack();
                break;
            default:
                break;
        }
    }
}
