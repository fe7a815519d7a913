/*
 * Binds TextOptionsFragment.items, a list of ListTextArt presets, loading each row's thumbnail
 * bitmap from its thumb_path through AdLogger.loadBitmap. The row at selectedIndex is marked as
 * selected. A tap moves selectedIndex, rebinds the old and new rows and hands the index to
 * onArtSelected. selectedIndex starts at -1, so no row is marked until a tap, or until the
 * fragment sets the public field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerio.ex.textsticker.text.ListTextArt;
import com.music.photo.videos.videomaker.R;

/**
 * The text-art presets of TextOptionsFragment: each row shows the preset's picture (an asset) and
 * name; the selected one is marked.
 */
public final class TextArtAdapter extends RecyclerView.Adapter<TextArtAdapter.Holder> {
    public final TextOptionsFragment fragment;
    public int selectedIndex = -1;

    public TextArtAdapter(TextOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_art, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ListTextArt art = this.fragment.items.get(position);
        holder.thumb.setImageBitmap(AdLogger.loadBitmap(holder.itemView.getContext(), art.thumb_path));
        holder.name.setText(art.name);
        holder.itemView.setSelected(position == this.selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time; NO_POSITION, a row being removed, is ignored.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            int old = this.selectedIndex;
            this.selectedIndex = at;
            // The previously marked row is rebound so its mark clears before the new one is drawn.
            notifyItemChanged(old);
            notifyItemChanged(at);
            this.fragment.onArtSelected(at);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the fragment's list, so the fragment must notify this
        // adapter after changing it.
        return this.fragment.items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;

        public Holder(View view) {
            super(view);
            this.thumb = view.findViewById(R.id.iv_text_art);
            this.name = view.findViewById(R.id.tv_text_art);
        }
    }
}
