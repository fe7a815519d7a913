/*
 * Loads each picked photo's path into a centre-cropped thumbnail with Glide and wires two tap
 * targets per row to the listeners. The items list is the caller's own list, stored without
 * copying, so moves made here reorder that list directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvomex.photomusic.bean.SelectableItem;
import com.music.photo.videos.videomaker.R;

import java.util.Collections;
import java.util.List;

/**
 * The strip of picked photos under the gallery, in slideshow order. A tap on a photo goes to
 * clickListener, a tap on its remove button to removeListener; dragging reorders (see
 * ReorderCallback).
 */
public final class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.Holder> {
    public final Context context;
    public final List<SelectableItem> items;
    public final int type;
    public ImageItemListener clickListener;
    public ImageItemListener removeListener;

    public SelectedImageAdapter(Context context, List items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    /** Moves the photo at from to to, as a drag asks. */
    public void moveItem(int from, int to) {
        // Swapping neighbour by neighbour shifts every item in between by one place, like remove
        // then insert: moving 0 to 3 in [A,B,C,D] gives [B,C,D,A].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // One notifyItemMoved matches that shift, so RecyclerView animates the drag without
        // rebinding the rows.
        notifyItemMoved(from, to);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(items.get(position).path).centerCrop().into(holder.thumb);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not taken from the bound position, because drags
            // and removals move rows without rebinding them; a row with no current position is
            // ignored.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(adapterPosition);
            }
        });
        holder.remove.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (removeListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                removeListener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up its two views once per inflated row, so binding only sets their content.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final View remove;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            remove = view.findViewById(R.id.btn_remove);
        }
    }
}
