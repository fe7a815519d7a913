/*
 * Turns a tap index into a video from gallery.videos and opens one editing tool on it. The tap is
 * dropped if it is throttled, out of range, or the gallery is detached. A missing file gets a
 * toast instead. Otherwise it builds the tool fragment chosen by gallery.position, giving it the
 * path, a file Uri and a MultiCallbackAdapter bound to the activity. The tool then replaces the
 * content of frame_layout.
 */
package unnamed;

import android.net.Uri;

import com.jalvomex.photomusic.bean.VideoItem;
import com.music.photo.videos.videomaker.R;

import java.io.File;

/**
 * A tap on a video of the extra editor's gallery: opens the tool the gallery was started for
 * (its {@code position}: 1 change music, 2 cut, 3 speed) on that video, over the gallery.
 */
public final class VideoClickListener implements ImageItemListener {
    public final VideoGalleryFragment gallery;

    public VideoClickListener(VideoGalleryFragment gallery) {
        this.gallery = gallery;
    }

    @Override
    public void onItemClick(int index) {
        // The size check protects the cast below from a stale index. The activity is needed for
        // the finisher and the fragment swap.
        if (ImageUtils.isThrottled() || index < 0 || index >= gallery.videos.size() || gallery.getActivity() == null) {
            return;
        }
        VideoItem video = (VideoItem) gallery.videos.get(index);
        // The file may have been removed after the gallery list was loaded.
        if (video.path == null || !new File(video.path).exists()) {
            // Any toast already showing is cancelled so toasts do not queue up.
            ToastHelper.cancel();
            ToastHelper.show(gallery.attachedHost, R.string.video_file_does_not_exist);
            return;
        }
        Uri uri = Uri.fromFile(new File(video.path));
        MultiCallbackAdapter finisher = new MultiCallbackAdapter(gallery.getActivity());
        BaseFragment tool;
        switch (gallery.position) {
            case 1: {
                ChangeMusicFragment fragment = new ChangeMusicFragment();
                fragment.videoPath = video.path;
                // The music tool receives the video's own file Uri as its audio Uri.
                fragment.audioUri = uri;
                // The cached length in milliseconds seeds the tool.
                fragment.initialDuration = video.duration;
                fragment.pendingDialog = finisher;
                tool = fragment;
                break;
            }
            case 2: {
                CutVideoFragment fragment = new CutVideoFragment();
                fragment.videoPath = video.path;
                fragment.videoUri = uri;
                fragment.pendingTask = finisher;
                tool = fragment;
                break;
            }
            case 3: {
                SpeedVideoFragment fragment = new SpeedVideoFragment();
                fragment.videoPath = video.path;
                fragment.videoUri = uri;
                fragment.pendingDialog = finisher;
                tool = fragment;
                break;
            }
            // Any other position opens nothing.
            default:
                return;
        }
        gallery.replaceActivityFragment(tool, R.id.frame_layout, 0);
    }
}
