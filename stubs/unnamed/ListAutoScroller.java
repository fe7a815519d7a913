// Stand-in for a list auto-scroll helper (DispatchRunnable kind 2 runs its frames).
package unnamed;

import android.view.View;
import android.widget.ListView;

public abstract class ListAutoScroller {
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;
    public ScrollRamp scroller;
    public View targetView;
    public ListView listView;

    public abstract boolean shouldAnimate();
}
