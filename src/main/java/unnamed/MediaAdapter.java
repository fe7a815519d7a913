/*
 * The context, items, selectedPosition and listener fields are set from outside; a null items list
 * shows no rows. The selected mark follows selectedPosition. A tap refreshes both the old and new
 * rows, so the mark moves, and then passes the tapped position to the listener.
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
 * The project's images in the edit tab, numbered in slideshow order, with the selected one
 * marked. A tap selects the row and tells the listener. Payload "PAYLOAD_CHANGE_NUMBER_ORDER"
 * rebinds only the number, "PAYLOAD_REPLACE_IMAGE" only the picture.
 */
public final class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
    public Context context;
    public List<SelectableItem> items;
    public int selectedPosition;
    public ImageItemListener listener;

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, List<Object> payloads) {
        // When both payloads are present, or neither (an empty payload list means a full bind),
        // the row is fully rebound, including its click listener.
        if (payloads.contains("PAYLOAD_CHANGE_NUMBER_ORDER") && !payloads.contains("PAYLOAD_REPLACE_IMAGE")) {
            bindNumber(holder, position);
        } else if (payloads.contains("PAYLOAD_REPLACE_IMAGE") && !payloads.contains("PAYLOAD_CHANGE_NUMBER_ORDER")) {
            bindImage(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bindImage(holder, position);
        bindNumber(holder, position);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, not captured at bind, because rows shift when
            // images are reordered. NO_POSITION means the row is being removed.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = adapterPosition;
            // A change with no payload rebinds fully, reloading the picture too. If previous
            // equals the tapped row, that row is simply refreshed twice.
            notifyItemChanged(previous);
            notifyItemChanged(adapterPosition);
            if (listener != null) {
                listener.onItemClick(adapterPosition);
            }
        });
    }

    private void bindImage(Holder holder, int position) {
        // Uses the row's own context when none was set.
        Glide.with(context != null ? context : holder.itemView.getContext()).load(items.get(position).path)
                .centerCrop().into(holder.thumb);
    }

    private void bindNumber(Holder holder, int position) {
        // Numbers are 1-based: position 0 shows 1, position 4 shows 5.
        holder.number.setText(String.valueOf(position + 1));
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView number;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            number = view.findViewById(R.id.tv_number);
        }
    }
}
