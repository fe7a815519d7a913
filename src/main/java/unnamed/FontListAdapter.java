/*
 * The adapter is filled through public fields: context, items, selectedIndex, listener and
 * animationResId. context must be set before rows are made, because inflation and typeface loading
 * use it. attachToRecyclerView then sets up the list's entry animation and its starting scroll.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerio.ex.textsticker.text.ListTextFont;
import com.music.photo.videos.videomaker.R;

import java.util.List;

/**
 * The font list of the text editor: each row shows the font's name in that font. Taps go to the
 * listener (FontItemClickListener kind 28).
 */
public final class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.Holder> {
    public Context context;
    public List<ListTextFont> items;
    /**
     * Row drawn as selected; FontItemClickListener kind 28 moves it on each tap.
     */
    public int selectedIndex;
    public FontItemClickListener listener;
    public int animationResId;

    /**
     * Each row flies in with animationResId when the list is laid out, and the list shows the
     * selected font.
     */
    public void attachToRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        if (this.animationResId != 0) {
            LayoutAnimationController controller = new LayoutAnimationController(AnimationUtils.loadAnimation(this.context, this.animationResId));
            // Each row starts its animation a tenth of the animation's duration after the row
            // before it.
            controller.setDelay(0.1f);
            recyclerView.setLayoutAnimation(controller);
        }
        // A selectedIndex of -1, or one past the list, skips the scroll instead of failing.
        if (layoutManager != null && this.selectedIndex >= 0 && this.selectedIndex < getItemCount()) {
            layoutManager.scrollToPosition(this.selectedIndex);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(this.context).inflate(R.layout.item_text_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListTextFont font = this.items.get(position);
        holder.name.setText(font.font_name);
        // Builds the font from font_path, passing isAssets along so the path can name a bundled
        // asset or a file.
        holder.name.setTypeface(AdLogger.loadTypeface(this.context, font.isAssets, font.font_path, 0));
        // Rows are reused, so the selected state is set on every bind, clearing it on rows that
        // are no longer selected.
        holder.itemView.setSelected(position == this.selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the row may have moved since it was
            // bound. It is NO_POSITION while the row is being removed or relaid out.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && this.listener != null) {
                this.listener.onItemClick(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            this.name = view.findViewById(R.id.tv_font_name);
        }
    }
}
