/*
 * Flips the activity's select-all flag, then rebuilds its selected list, each video's selected
 * mark, the count and the title, and redraws the list.
 */
package unnamed;

import android.view.View;

import com.jalvomex.photomusic.activity.StudioActivity;
import com.jalvomex.photomusic.bean.VideoItem;

/**
 * StudioActivity's "check all": selects every video, or none when all were selected.
 */
public final class CheckAllClickListener implements View.OnClickListener {
    public final StudioActivity activity;

    public CheckAllClickListener(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // For example, from false with 5 videos, all 5 become selected and the count is 5; a
        // second tap clears them to 0.
        activity.selectAll = !activity.selectAll;
        // Cleared first so that selecting all never adds duplicates.
        activity.selectedItems.clear();
        for (Object item : activity.videoList) {
            ((VideoItem) item).selected = activity.selectAll;
            if (activity.selectAll) {
                activity.selectedItems.add(item);
            }
        }
        activity.selectedCount = activity.selectedItems.size();
        activity.updateCountTitle();
        activity.adapter.notifyDataSetChanged();
    }
}
