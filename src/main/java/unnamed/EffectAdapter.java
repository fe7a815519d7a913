/*
 * Binds EffectItem rows into item_effect views and keeps one selected position. A tap updates
 * selectedIndex, rebinds the old and new rows so only one stays marked, then hands the item and
 * its position to clickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * The effect or frame list of ControlEffectFragment (EffectItem rows, the first one "none"). The
 * row at selectedIndex is marked; a tap selects the row and tells clickListener.
 */
public final class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.Holder> {
    public ArrayList items = new ArrayList<>();
    public FragmentActivity host;
    public int selectedIndex = 0;
    public FragmentAction clickListener;

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_effect, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        EffectItem item = (EffectItem) items.get(position);
        // effectId 0 gets the fixed "none" icon and label. Any other row shows its bundled
        // drawable, and its list position serves as the name.
        if (item.effectId == 0) {
            holder.thumbView.setImageResource(R.drawable.ic_effect_none);
            holder.nameView.setText(R.string.none);
        } else {
            holder.thumbView.setImageResource(item.resId);
            holder.nameView.setText(String.valueOf(item.effectId));
        }
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not bound time, because rows may have moved since
            // binding. NO_POSITION, meaning the row is being removed, and throttled taps are
            // ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION || ImageUtils.isThrottled()) {
                return;
            }
            // For example, with selectedIndex 2 a tap on row 5 rebinds rows 2 and 5. Tapping the
            // already selected row rebinds it twice and still calls the listener.
            int previous = selectedIndex;
            selectedIndex = adapterPosition;
            notifyItemChanged(previous);
            notifyItemChanged(adapterPosition);
            if (clickListener != null) {
                clickListener.onItemClick((EffectItem) items.get(adapterPosition), adapterPosition);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView nameView;

        public Holder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.iv_effect_thumb);
            nameView = itemView.findViewById(R.id.tv_effect_name);
        }
    }
}
