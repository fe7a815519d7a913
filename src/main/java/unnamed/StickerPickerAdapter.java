/*
 * Feeds the sticker picker's two lists from a ContextHolder. Kind 0 binds owner.categoryNames and
 * keeps the highlighted group in selectedCategory; any other kind binds owner.items as asset
 * paths. A group tap redraws the old and new highlighted rows and hands the index to
 * owner.categoryCallback, and a sticker tap hands its path to owner.onStickerPicked. getItemCount
 * reads those owner lists live, so the owner has to notify this adapter after it changes them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.music.photo.videos.videomaker.R;

/**
 * The lists of the sticker picker (ContextHolder): kind 0 the group names, a tap shows that
 * group; kind 1 the stickers of the shown group, drawn from the app's assets, a tap picks one.
 */
public final class StickerPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ContextHolder owner;
    public final int kind;
    public int selectedCategory = 0;

    public StickerPickerAdapter(ContextHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any kind other than 0 gets the single-sticker row, matching the else branch in binding.
        int layout = kind == 0 ? R.layout.item_sticker_category : R.layout.item_sticker;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 0) {
            TextView name = holder.itemView.findViewById(R.id.tv_sticker_category);
            name.setText(owner.categoryNames.get(position));
            holder.itemView.setSelected(position == selectedCategory);
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time rather than captured, since rows can shift
                // after binding; NO_POSITION means the row is going away, so the tap is dropped.
                int picked = holder.getAdapterPosition();
                if (picked == RecyclerView.NO_POSITION) {
                    return;
                }
                int previous = selectedCategory;
                selectedCategory = picked;
                // Both rows are rebound so the old highlight clears: moving from group 0 to group
                // 3 redraws rows 0 and 3.
                notifyItemChanged(previous);
                notifyItemChanged(picked);
                owner.categoryCallback.selectCategory(picked);
            });
        } else {
            String assetPath = owner.items.get(position);
            ImageView image = holder.itemView.findViewById(R.id.iv_sticker);
            Glide.with(image).load("file:///android_asset/" + assetPath).into(image);
            holder.itemView.setOnClickListener(v -> owner.onStickerPicked(assetPath));
        }
    }

    @Override
    public int getItemCount() {
        return kind == 0 ? owner.categoryNames.size() : owner.items.size();
    }
}
