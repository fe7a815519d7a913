/*
 * Binds one row per entry of the fragment's filters list, and reads that list and the thumbnail
 * afresh on each bind. A filter's preview is made once per thumbnail bitmap and then served from
 * the shared memory cache, so scrolling back does not rerun the filter.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

/**
 * The filter tab's list: each filter's name on its group colour over its preview, the fragment's
 * thumbnail run through the filter (kept in the ThumbnailCache).
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    /**
     * Owner of the filters list and the thumbnail; the adapter holds no copy, so changes there
     * show only after a notify call.
     */
    public final FilterFragment fragment;

    public FilterAdapter(FilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = fragment.filters.get(position);
        holder.nameView.setText(item.name);
        // colorRes is a colour resource id, resolved to a colour against the row's own context.
        holder.nameView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), item.colorRes));
        holder.thumbView.setImageBitmap(preview(item));
    }

    @Override
    public int getItemCount() {
        return fragment.filters.size();
    }

    /** The filtered thumbnail, from the cache or made now; null while there is no thumbnail. */
    private Bitmap preview(FilterItem item) {
        Bitmap thumbnail = fragment.thumbnail;
        // A recycled bitmap can no longer be drawn; returning null leaves the row's image empty
        // until a new thumbnail comes.
        if (thumbnail == null || thumbnail.isRecycled()) {
            return null;
        }
        ThumbnailCache cache = ThumbnailCache.getInstance();
        // The key ties the filter to this very bitmap object, such as "Sea@12345", so a new
        // thumbnail never matches previews of the old one.
        String key = item.name + "@" + System.identityHashCode(thumbnail);
        // With no cache instance every bind runs the filter again and nothing is stored.
        Bitmap cached = cache != null ? cache.memoryCache.get(key) : null;
        if (cached != null) {
            return cached;
        }
        Bitmap filtered = item.filter.apply(thumbnail);
        if (cache != null) {
            cache.memoryCache.put(key, filtered);
        }
        return filtered;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView nameView;

        public Holder(View itemView) {
            super(itemView);
            this.thumbView = itemView.findViewById(R.id.img_filter);
            this.nameView = itemView.findViewById(R.id.tv_filter_name);
        }
    }
}
