/*
 * Binds each aspect ratio's name to a row and keeps one selected index. A tap moves the selection
 * and rebinds the old and new rows so their selected state updates. It then reports the new
 * position to the listener. A selectedPosition of -1 marks no row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

import java.util.List;

/**
 * A row of aspect ratios (AspectRatioItem) with one marked as chosen; a tap marks the row and
 * tells the listener its position.
 */
public final class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.Holder> {
    public final Context context;
    public final List<AspectRatioItem> items;
    public int selectedPosition;
    public PositionListener listener;

    /**
     * items is a raw list, so every entry must be an AspectRatioItem, or reading the name in
     * onBindViewHolder fails on the cast.
     */
    public RatioAdapter(Context context, List items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ratio, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(items.get(position).name);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time because the position given at bind time can be
            // stale; NO_POSITION means the row is no longer bound, so the tap is dropped.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedPosition;
            selectedPosition = adapterPosition;
            // Example: with row 0 selected, tapping row 2 rebinds rows 0 and 2, and only row 2
            // ends up selected.
            notifyItemChanged(previous);
            notifyItemChanged(adapterPosition);
            if (listener != null) {
                listener.onPositionSelected(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_ratio);
        }
    }
}
