/*
 * Routes toolbar menu clicks according to kind. For kind 8 the owner is a StudioActivity, and each
 * sort item sets its order code: 1 name, 2 size, 3 date, 4 duration. Returning true marks a click
 * as handled; false lets other handlers see it.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.jalvomex.photomusic.activity.StudioActivity;
import com.music.photo.videos.videomaker.R;

/**
 * Toolbar menu items, by kind. Kind 8 (StudioActivity's menu_delete): the sort orders.
 */
public final class MenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final Object owner;
    public final int kind;

    public MenuItemListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (kind == 8) {
            // A kind-8 listener needs a StudioActivity as owner, or this cast throws
            // ClassCastException.
            StudioActivity activity = (StudioActivity) owner;
            int id = item.getItemId();
            if (id == R.id.sort_name) {
                activity.setSortOrder(1);
            } else if (id == R.id.sort_size) {
                activity.setSortOrder(2);
            } else if (id == R.id.sort_date) {
                activity.setSortOrder(3);
            } else if (id == R.id.sort_duration) {
                activity.setSortOrder(4);
            } else {
                // Any other item in that menu is left unhandled.
                return false;
            }
            return true;
        }
        // Kinds other than 8 handle no item.
        return false;
    }
}
