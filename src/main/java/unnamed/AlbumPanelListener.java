package unnamed;

import android.view.View;

import com.jalvomex.photomusic.activity.ImaActSelection;
import com.jalvomex.photomusic.view.SlidingUpPanelLayout;

/**
 * ImaActSelection's panel listener: while the selected tray is expanded the album lists under
 * it are hidden from touch and accessibility.
 */
public final class AlbumPanelListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final ImaActSelection activity;

    public AlbumPanelListener(ImaActSelection activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        if (activity.defaultHomeScreenPanel != null) {
            activity.defaultHomeScreenPanel.setVisibility(newState == PanelState.EXPANDED ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
