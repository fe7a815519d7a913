package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The aspect ratio ("1:1", "16:9"...) chosen for the slideshow; the ratio dialog sets it and the
 * effect and frame lists read it.
 */
public final class RatioState {
    public static final MutableLiveData<String> selectedRatio = new MutableLiveData<>("1:1");

    private RatioState() {
    }
}
