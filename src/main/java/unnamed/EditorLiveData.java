package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The preview scale of the slideshow editor, set through EditorViewModel: zoom follows the space
 * the open tool leaves, zoomLevel the user's own zoom. The preview is drawn at their product.
 */
public final class EditorLiveData {
    public static final MutableLiveData<Float> zoom = new MutableLiveData<>(1.0f);
    public static final MutableLiveData<Float> zoomLevel = new MutableLiveData<>(1.0f);

    private EditorLiveData() {
    }
}
