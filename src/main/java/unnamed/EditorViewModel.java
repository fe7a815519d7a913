package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model shared by an editor activity and its dialogs. The music speed and volume live in
 * VolumePrefs; setting one off the main thread posts it.
 */
public final class EditorViewModel extends ViewModel {

    public static void setSpeed(float speed) {
        update(VolumePrefs.speedData, speed);
    }

    public static void setVolume(float volume) {
        update(VolumePrefs.volumeData, volume);
    }

    public static float getSpeed() {
        Float speed = VolumePrefs.speedData.getValue();
        return speed != null ? speed : 1.0f;
    }

    public static float getVolume() {
        Float volume = VolumePrefs.volumeData.getValue();
        return volume != null ? volume : 1.0f;
    }

    /** Sets the preview scale that follows the open tool (EditorLiveData.zoom). */
    public void setZoom(float zoom) {
        update(EditorLiveData.zoom, zoom);
    }

    /** Sets the user's own preview zoom (EditorLiveData.zoomLevel). */
    public void setZoomLevel(float zoomLevel) {
        update(EditorLiveData.zoomLevel, zoomLevel);
    }

    private static void update(MutableLiveData<Float> data, float value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(value);
        } else {
            data.postValue(value);
        }
    }
}
