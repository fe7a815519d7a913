package unnamed;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.jalvomex.photomusic.exoplayer.ExoPlayerActivity;

/**
 * Clicks of the player screen: kind 0 is the toolbar's back arrow, kind 1 the full-screen button,
 * which turns the screen to landscape and back to portrait.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final ExoPlayerActivity activity;
    public final int kind;

    public PlayerClickListener(ExoPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                // onConfigurationChanged then swaps the icon and sets isFullScreen.
                this.activity.isPlayerFullScreen = !this.activity.isFullScreen;
                this.activity.setRequestedOrientation(this.activity.isFullScreen
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            default:
                break;
        }
    }
}
