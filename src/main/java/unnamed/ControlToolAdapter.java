/*
 * Binds each ControlTool to an inflated row showing its icon and title, and forwards taps to
 * listener as adapter positions. selectedPosition is read only while binding, so a caller that
 * changes it must notify the old and new rows for the highlight to move.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

/**
 * The row of tool tabs under the slideshow preview. A tap tells the listener the tab's position;
 * with highlight set, the tab at selectedPosition is drawn selected.
 */
public final class ControlToolAdapter extends RecyclerView.Adapter<ControlToolAdapter.ToolHolder> {
    public final Context context;
    public final ControlTool[] items;
    /**
     * When false, no row is ever drawn selected, whatever selectedPosition holds.
     */
    public final boolean highlight;
    public int selectedPosition = 0;
    public PositionListener listener;

    public ControlToolAdapter(Context context, ControlTool[] items, boolean highlight) {
        this.context = context;
        this.items = items;
        this.highlight = highlight;
    }

    @Override
    public ToolHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolHolder(LayoutInflater.from(context).inflate(R.layout.item_control_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolHolder holder, int position) {
        ControlTool tool = items[position];
        holder.icon.setImageResource(tool.iconRes);
        holder.title.setText(tool.titleRes);
        // The selected state is set on every bind so a recycled row does not keep a highlight from
        // its previous position.
        holder.itemView.setSelected(highlight && position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, so it stays right
            // after rows move; a row being removed reports NO_POSITION and the tap is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                listener.onPositionSelected(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static final class ToolHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ToolHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_tool_icon);
            title = itemView.findViewById(R.id.tv_tool_title);
        }
    }
}
