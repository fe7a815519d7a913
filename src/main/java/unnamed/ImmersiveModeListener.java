package unnamed;

import android.view.View;

/**
 * Puts the immersive full-screen flags back whenever the system bars come back into view.
 */
public final class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
    public static final int IMMERSIVE_FLAGS = 5894;
    public final View decorView;

    public ImmersiveModeListener(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // SYSTEM_UI_FLAG_FULLSCREEN (4) cleared means the bars are showing again.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            this.decorView.setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }
}
