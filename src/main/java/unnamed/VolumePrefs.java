package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Speed and volume chosen for the music (1 = unchanged), observed by the screens that play it.
 */
public final class VolumePrefs {
    public static final MutableLiveData<Float> speedData = new MutableLiveData<>(1.0f);
    public static final MutableLiveData<Float> volumeData = new MutableLiveData<>(1.0f);

    private VolumePrefs() {
    }
}
