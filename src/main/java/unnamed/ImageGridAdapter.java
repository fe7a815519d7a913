/*
 * Binds a GalleryImageFragment's photo list to square cells, three per row: each cell gets its
 * thumbnail through Glide and, only in mode 1, a count badge read from fragment.getSelectedCount
 * for that path. The adapter keeps the list it is given, so changes the fragment makes show up
 * once it notifies the adapter. Taps report the cell's current position to listener. Holder is
 * also used by ImageAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.music.photo.videos.videomaker.R;

import java.util.List;

/**
 * The photo grid of the gallery. In mode 1 each cell shows how many times its photo is in the
 * selection (a photo may be picked more than once); taps go to the listener.
 */
public final class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    public final Context context;
    public final GalleryImageFragment fragment;
    public final List<SelectableItem> items;
    public final int mode;
    public ImageItemListener listener;

    public ImageGridAdapter(Context context, GalleryImageFragment fragment, List items, int mode) {
        this.context = context;
        this.fragment = fragment;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false);
        // Square cells: the grid has three columns.
        int side = parent.getMeasuredWidth() / 3;
        // For example, a parent 1080 pixels wide gives cells 360 pixels high; a parent not yet
        // measured reports width 0, and then the layout's own height is kept.
        if (side > 0) {
            view.getLayoutParams().height = side;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SelectableItem item = items.get(position);
        Glide.with(context).load(item.path).centerCrop().into(holder.thumb);
        // Outside mode 1 the count is forced to 0, so the badge stays hidden whatever the fragment
        // has recorded.
        int count = mode == 1 ? fragment.getSelectedCount(item.path) : 0;
        if (count > 0) {
            holder.count.setText(String.valueOf(count));
            BaseFragment.setVisible(holder.count);
        } else {
            BaseFragment.setGone(holder.count);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens because the position seen at binding goes
            // stale after inserts or removals.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView count;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            count = view.findViewById(R.id.tv_count);
        }
    }
}
