package unnamed;

import com.jalvomex.photomusic.bean.AudioItem;

/**
 * Told when a track is tapped in a music list.
 */
public interface MusicSelectListener {
    void selectMusic(AudioItem music);
}
