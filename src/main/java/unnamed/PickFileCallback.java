package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * A track picked in the file manager: it is read in the background (BackgroundTask 4) and then
 * selected in the picker (VideoTaskCallback 0). A cancelled pick does nothing.
 */
public final class PickFileCallback implements ActivityResultCallback<ActivityResult> {
    public final MusicPickerFragment picker;

    public PickFileCallback(MusicPickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result == null || result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }
        Uri uri = result.getData().getData();
        if (uri == null) {
            return;
        }
        BaseFragment.setVisible(picker.loadingView);
        picker.getHolder().execute(new BackgroundTask(4, picker, uri), new VideoTaskCallback(0, picker));
    }
}
