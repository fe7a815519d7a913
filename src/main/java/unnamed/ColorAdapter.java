/*
 * Binds each colour entry to an oval swatch and rings the row at selectedIndex. Taps go through
 * setSelected, which redraws the old and new rows and reports the choice to the listener.
 * attachRecyclerView is an optional step that plays the layout animation and scrolls to the
 * selected swatch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerio.ex.textsticker.text.ColorItem;
import com.music.photo.videos.videomaker.R;

import java.util.List;

/**
 * A row of colour swatches. A null entry is the "none" swatch. The selected swatch is ringed.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Holder> {
    public final Context context;
    public final List items;
    /**
     * A value outside the list, such as -1, means no ring is shown; setSelected and
     * attachRecyclerView skip out-of-range positions.
     */
    public int selectedIndex;
    public final boolean allowNone;
    public ColorSelectListener listener;
    public RecyclerView recyclerView;
    /**
     * A layout animation resource id, where 0 means none; it must be set before attachRecyclerView
     * is called to take effect.
     */
    public int layoutAnim;

    public ColorAdapter(Context context, List items, int selectedIndex, boolean allowNone) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.allowNone = allowNone;
    }

    /**
     * Marks position as selected; with notify, tells the listener as a tap would.
     */
    public void setSelected(int position, boolean notify) {
        int old = this.selectedIndex;
        this.selectedIndex = position;
        // The old row is redrawn to drop its ring; the bounds check skips positions that are not
        // in the list, such as an initial -1.
        if (old >= 0 && old < getItemCount()) {
            notifyItemChanged(old);
        }
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
            if (notify && this.listener != null) {
                // The listener gets null for the "none" swatch.
                this.listener.onItemSelected((ColorItem) this.items.get(position), position);
            }
        }
    }

    /**
     * Plays the list's layout animation and shows the selected swatch.
     */
    public void attachRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        if (this.layoutAnim != 0) {
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(this.context, this.layoutAnim));
        }
        if (layoutManager != null && this.selectedIndex >= 0 && this.selectedIndex < getItemCount()) {
            layoutManager.scrollToPosition(this.selectedIndex);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_text_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ColorItem item = (ColorItem) this.items.get(position);
        GradientDrawable swatch;
        if (item == null) {
            swatch = new GradientDrawable();
            // The "none" entry is a plain dark grey oval with its mark shown.
            swatch.setColor(Color.DKGRAY);
        } else {
            int[] colors = item.getColors();
            // A single colour is doubled into a flat two-stop gradient, so {red} becomes {red,
            // red}. An entry must have at least one colour.
            swatch = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.length > 1 ? colors : new int[]{colors[0], colors[0]});
        }
        swatch.setShape(GradientDrawable.OVAL);
        holder.swatch.setBackground(swatch);
        holder.noneMark.setVisibility(item == null ? View.VISIBLE : View.GONE);
        holder.itemView.setSelected(position == this.selectedIndex);
        // INVISIBLE keeps the ring's space, so swatches do not shift when the selection changes.
        holder.selection.setVisibility(position == this.selectedIndex ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, because the bound position can be stale after the list changes.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                setSelected(at, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final View swatch;
        public final View selection;
        public final View noneMark;

        public Holder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.view_color);
            this.selection = view.findViewById(R.id.view_color_selected);
            this.noneMark = view.findViewById(R.id.tv_color_none);
        }
    }
}
