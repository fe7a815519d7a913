package unnamed;

import android.os.Bundle;

import com.music.photo.videos.videomaker.R;

/**
 * The end of the change-music tool's audio step: with code 0 the export screen opens (type 1)
 * with the video and the music to put under it; the music is the re-encoded file when speed or
 * volume changed, else the chosen track itself. Any other code tells of the failure.
 */
public final class CutCallback implements TaskListener {
    public final ChangeMusicFragment fragment;
    public final Bundle extras;
    public final String cutPath;

    public CutCallback(ChangeMusicFragment fragment, Bundle extras, String cutPath) {
        this.fragment = fragment;
        this.extras = extras;
        this.cutPath = cutPath;
    }

    public final void onResult(int resultCode) {
        fragment.applying.set(false);
        BaseFragment.setGone(fragment.preparingView);
        if (resultCode != 0) {
            ToastHelper.cancel();
            ToastHelper.show(fragment.attachedHost, R.string.error_occurred);
            return;
        }
        boolean changed = Float.compare(fragment.speed, 1f) != 0 || Float.compare(fragment.volume, 1f) != 0;
        extras.putString("INTENT_EXTRA_MUSIC_PATH", changed ? cutPath : fragment.selectedMusic.path);
        ExportProgressFragment export = new ExportProgressFragment();
        export.functionType = 1;
        export.extras = extras;
        fragment.replaceActivityFragment(export, R.id.frame_layout_full_ac, 0);
    }

    @Override
    public final void onSuccess(Object result) {
        onResult(result instanceof Integer ? (Integer) result : 1);
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        onResult(1);
    }
}
