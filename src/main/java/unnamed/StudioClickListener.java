package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalvomex.photomusic.bean.VideoItem;

/**
 * Button clicks of the studio screen: kind 0 deletes the selected videos, kind 1 switches select
 * mode, kind 2 is the back button.
 */
public final class StudioClickListener implements View.OnClickListener {
    public final StudioFragment fragment;
    public final int kind;

    public StudioClickListener(StudioFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                deleteSelected();
                break;
            case 1:
                this.fragment.toggleSelectMode();
                break;
            case 2:
                this.fragment.goBack();
                break;
            default:
                break;
        }
    }

    /**
     * Removes every selected video from the end of the list backwards, so earlier indices stay
     * valid, then refreshes the list once. Home is told to reload when one of its three newest
     * videos went.
     */
    private void deleteSelected() {
        StudioFragment studio = this.fragment;
        if (studio.selectedPaths.isEmpty()) {
            return;
        }
        boolean homeChanged = false;
        for (int i = studio.items.size() - 1; i >= 0; i--) {
            VideoItem video = (VideoItem) studio.items.get(i);
            if (studio.selectedPaths.contains(video.path)) {
                homeChanged |= studio.removeItem(i, false);
            }
        }
        studio.adapter.notifyDataSetChanged();
        studio.toggleSelectMode();
        if (homeChanged) {
            BroadcastHelper.getInstance(studio.attachedHost).sendBroadcast(new Intent("ACTION_UPDATE_STUDIO"));
        }
    }
}
