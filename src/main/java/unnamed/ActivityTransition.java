package unnamed;

import android.app.Activity;

import com.music.photo.videos.videomaker.R;

/**
 * The older version's screen change animation: a fade.
 */
public final class ActivityTransition {
    private ActivityTransition() {
    }

    public static void apply(Activity activity) {
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
