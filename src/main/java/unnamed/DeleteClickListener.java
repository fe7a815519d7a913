/*
 * Puts StudioActivity into selection mode by writing its fields directly. The adapter is refreshed
 * last, so rows rebind only after inSelectionMode is already true.
 */
package unnamed;

import android.view.View;

import com.jalvomex.photomusic.activity.StudioActivity;

/**
 * StudioActivity's delete button: enters select mode (count title, select bar shown).
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final StudioActivity activity;

    public DeleteClickListener(StudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.inSelectionMode = true;
        // The delete button and the select bar swap places, so only one of them shows at a time.
        activity.deleteButton.setVisibility(View.GONE);
        activity.selectView.setVisibility(View.VISIBLE);
        activity.updateCountTitle();
        activity.adapter.notifyDataSetChanged();
    }
}
