package unnamed;

import com.jalvomex.photomusic.bean.AudioItem;

/**
 * The sound track of the slideshow: the chosen track, the file played and exported, and its
 * length in ms.
 */
public final class MediaInfo {
    public final AudioItem audioItem;
    public final String audioPath;
    public final long duration;

    public MediaInfo(AudioItem audioItem) {
        this.audioItem = audioItem;
        this.audioPath = audioItem.path;
        this.duration = audioItem.durationMs > 0 ? audioItem.durationMs : audioItem.duration;
    }
}
