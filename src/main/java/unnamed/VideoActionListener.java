package unnamed;

import com.jalvomex.photomusic.bean.VideoItem;

/**
 * The actions of a saved video's options dialog.
 */
public interface VideoActionListener {
    void onEdit(VideoItem video);

    void onMerge(VideoItem video);

    void onCut(VideoItem video);

    void onShare(VideoItem video);

    /** Renames the video. */
    void onInfo(VideoItem video);

    /** Shows the video's details. */
    void showInfoDialog(VideoItem video);

    /** Asks before deleting the video at position. */
    void confirmDelete(int position);

    void openWith(VideoItem video);

    /** Deletes the video at position once the user has confirmed. */
    void deleteVideo(int position);
}
