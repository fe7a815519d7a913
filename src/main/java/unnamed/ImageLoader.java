package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads images (e.g. filtered thumbnails) for a list; each image goes to BitmapCache and the row
 * at its index is redrawn once it is ready.
 */
public final class ImageLoader {
    public RecyclerView.Adapter adapter;

    public ImageLoader(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The image of the row at index is ready (or failed): the row is redrawn.
     */
    public void onImageLoaded(int index) {
        if (this.adapter != null && index >= 0 && index < this.adapter.getItemCount()) {
            this.adapter.notifyItemChanged(index);
        }
    }
}
