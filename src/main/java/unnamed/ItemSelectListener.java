package unnamed;

import com.jalvomex.photomusic.bean.AudioItem;

/**
 * Receives the track chosen (and possibly cut) in MusicPickerFragment.
 */
public interface ItemSelectListener {
    void onItemSelected(AudioItem audioItem);
}
