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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The list of saved videos, used by the home screen (its three newest) and by the studio. items
 * and selectedItems belong to the owning fragment and are shared by reference. In selection mode a
 * row tap toggles the row's path in selectedItems; otherwise it plays the video, and the more
 * button opens the row's options. Both go to listener with the row's index.
 */
public final class StudioAdapter extends RecyclerView.Adapter<StudioAdapter.Holder> {
    public static final String PAYLOAD_CHANGE_SELECT_MODE = "PAYLOAD_CHANGE_SELECT_MODE";

    public Context context;
    public ArrayList items = new ArrayList();
    public HashSet selectedItems = new HashSet();
    public boolean selectionMode;
    /** The video of the row last tapped. */
    public VideoItem selectedItem;
    /** The fragment class that shows this list; the studio's rows can be selected. */
    public Class ownerClass;
    public ViewIndexListener listener;

    /** One row: thumbnail, title, duration, the options button and the selection mark. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;
        public final TextView duration;
        public final View moreButton;
        public final ImageView selectMark;

        public Holder(View view) {
            super(view);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
            this.title = view.findViewById(R.id.tv_title);
            this.duration = view.findViewById(R.id.tv_duration);
            this.moreButton = view.findViewById(R.id.btn_more);
            this.selectMark = view.findViewById(R.id.iv_select);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_studio_video, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position, List payloads) {
        // A select-mode payload only refreshes the selection mark and the options button.
        if (payloads.contains(PAYLOAD_CHANGE_SELECT_MODE)) {
            bindSelectState(holder, (VideoItem) this.items.get(position));
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        VideoItem video = (VideoItem) this.items.get(position);
        holder.title.setText(video.title);
        holder.duration.setText(formatDuration(video.size));
        Glide.with(holder.itemView.getContext()).load(video.path).centerCrop().into(holder.thumbnail);
        bindSelectState(holder, video);
        holder.itemView.setOnClickListener(view -> onRowClicked(holder.getAdapterPosition()));
        holder.moreButton.setOnClickListener(view -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && this.listener != null && !this.selectionMode) {
                this.selectedItem = (VideoItem) this.items.get(index);
                this.listener.onViewAttached(index, view);
            }
        });
    }

    private void bindSelectState(Holder holder, VideoItem video) {
        boolean selectable = this.selectionMode && this.ownerClass != null;
        holder.selectMark.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.selectMark.setSelected(this.selectedItems.contains(video.path));
        holder.moreButton.setVisibility(selectable ? View.GONE : View.VISIBLE);
    }

    private void onRowClicked(int index) {
        if (index == RecyclerView.NO_POSITION || index >= this.items.size()) {
            return;
        }
        VideoItem video = (VideoItem) this.items.get(index);
        this.selectedItem = video;
        if (this.selectionMode && this.ownerClass != null) {
            if (!this.selectedItems.remove(video.path)) {
                this.selectedItems.add(video.path);
            }
            notifyItemChanged(index, PAYLOAD_CHANGE_SELECT_MODE);
            if (this.listener != null) {
                this.listener.onIndexChanged(index);
            }
        } else if (this.listener != null) {
            this.listener.onIndexRemoved(index);
        }
    }

    /** Milliseconds as m:ss, or h:mm:ss from one hour up. */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
