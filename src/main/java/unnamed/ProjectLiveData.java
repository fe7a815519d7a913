package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * What the slideshow editor's tools choose, observed by ProjectMainFragment: the transition
 * position, the frame and effect overlays (EffectItem, null for none), the music volume (0..1),
 * a sticker to place (StickerItem), the export resolution index and the export request.
 */
public final class ProjectLiveData {
    public static final MutableLiveData<Integer> transition = new MutableLiveData<>();
    public static final MutableLiveData<EffectItem> frame = new MutableLiveData<>();
    public static final MutableLiveData<EffectItem> effect = new MutableLiveData<>();
    public static final MutableLiveData<Float> musicVolume = new MutableLiveData<>();
    public static final MutableLiveData<StickerItem> sticker = new MutableLiveData<>();
    public static final MutableLiveData<Integer> resolution = new MutableLiveData<>();
    /** Set to true to export; the editor sets it back to null once it started the export. */
    public static final MutableLiveData<Boolean> exportEvent = new MutableLiveData<>();

    private ProjectLiveData() {
    }
}
