package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * A toolbar's navigation (back) button, by kind. Kind 1: the screen's back handling.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public NavigationClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.onBackPressed();
        }
    }
}
