package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the system file picker for one file of the given MIME type (audio when none is given)
 * and hands back the picker's whole result.
 */
public final class PickFileContract extends ActivityResultContract<String, ActivityResult> {

    @Override
    public Intent createIntent(Context context, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType != null ? mimeType : "audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
