/*
 * RelativeLayout built from a Context alone, with no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public final class RelativeContainerView extends RelativeLayout {
    public RelativeContainerView(Context context) {
        super(context);
    }
}
