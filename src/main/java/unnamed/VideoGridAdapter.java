/*
 * Shows video thumbnails with their mm:ss length in square grid cells. Each tap forwards the row's
 * current position to a listener that can be swapped later.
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
import com.jalvomex.photomusic.bean.VideoItem;
import com.music.photo.videos.videomaker.R;

import java.util.List;

/**
 * The video grid of the extra editor's gallery: a frame of each video with its length. A tap
 * hands the row's position to {@link #clickListener}.
 */
public final class VideoGridAdapter extends RecyclerView.Adapter<VideoGridAdapter.Holder> {
    public final Context context;
    public final List items;
    /** How the grid is used; 1 picks a video for the extra editor. */
    public final int mode;
    /**
     * This can be set after construction; while it is null, taps are ignored.
     */
    public ImageItemListener clickListener;

    public VideoGridAdapter(Context context, List items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_video, parent, false);
        // Square cells across the grid's columns.
        int columns = parent.getResources().getInteger(R.integer.span_count_gallery);
        // With a width of 1080 and 3 columns, each cell is 360 px tall. Math.max keeps a column
        // count of 0 from dividing by zero.
        int side = parent.getMeasuredWidth() / Math.max(1, columns);
        // Before the first layout the measured width is 0, so the layout's own height is kept.
        if (side > 0) {
            view.getLayoutParams().height = side;
        }
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem item = (VideoItem) items.get(position);
        Glide.with(context).load(item.path).centerCrop().into(holder.thumb);
        holder.duration.setText(VideoCacheHelper.formatMinutesSeconds(item.duration));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time; NO_POSITION during removal skips the callback.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (clickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView duration;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            duration = view.findViewById(R.id.tv_duration);
        }
    }
}
