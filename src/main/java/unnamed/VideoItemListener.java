package unnamed;

import android.view.View;

/**
 * What a row of the older version's studio list (VideoAlbumAdapter) asks of its screen.
 */
public interface VideoItemListener {
    /** The row's check box at position changed. */
    void updateSelection(View view, int position);

    /** The video at position is to be deleted. */
    void deleteVideo(int position);
}
