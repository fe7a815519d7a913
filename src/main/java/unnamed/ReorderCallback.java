package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder for the picked-photo strip. Kind 2 is a horizontal strip (drag left and right);
 * any other kind a vertical list. Swiping is off.
 */
public final class ReorderCallback extends ItemTouchHelper.Callback {
    public final SelectedImageAdapter adapter;
    public final int kind;

    public ReorderCallback(SelectedImageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = kind == 2 ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.moveItem(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is not enabled in getMovementFlags, so this is never called.
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }
}
