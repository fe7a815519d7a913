/*
 * Abstract callbacks for a RecyclerView's scroll-state changes and its scroll offsets dx and dy.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScrollListener {
    public abstract void onScrollStateChanged(RecyclerView recyclerView, int newState);

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
