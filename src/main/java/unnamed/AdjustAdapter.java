package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

/**
 * The list of adjust tools (one row per tool: its icon and name); the selected row is marked
 * selected. Tapping a row is handled by AdjustViewHolder.
 */
public final class AdjustAdapter extends RecyclerView.Adapter<AdjustViewHolder> {
    public final AdjustPanel panel;
    public final String[] names;
    public final int[] icons;

    public AdjustAdapter(AdjustPanel panel, String[] names, int[] icons) {
        this.panel = panel;
        this.names = names;
        this.icons = icons;
    }

    @Override
    public AdjustViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdjustViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust, parent, false));
    }

    @Override
    public void onBindViewHolder(AdjustViewHolder holder, int position) {
        holder.nameView.setText(names[position]);
        holder.thumbView.setImageResource(icons[position]);
        holder.itemView.setSelected(position == panel.selectedIndex);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }
}
