/*
 * Binds a caller-owned list of VideoItem rows to a RecyclerView, each row showing a Glide
 * thumbnail, the title, an mm:ss length and a check box. The list reference is kept as given, so
 * the caller must notify the adapter after it changes the list. Check box taps write the item's
 * selected flag and then report the row to listener.updateSelection. A tap opens VideoActPlay on
 * the video's path. A long press asks for confirmation before calling listener.deleteVideo.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvomex.photomusic.activity.VideoActPlay;
import com.jalvomex.photomusic.bean.VideoItem;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * The older version's studio list: thumbnail, name and length of each video. A tap plays it in
 * VideoActPlay, the check box selects it, a long press asks to delete it.
 */
public final class VideoAlbumAdapter extends RecyclerView.Adapter<VideoAlbumAdapter.Holder> {
    public final Activity activity;
    public final ArrayList videos;
    public final VideoItemListener listener;

    public VideoAlbumAdapter(Activity activity, ArrayList videos, VideoItemListener listener) {
        this.activity = activity;
        this.videos = videos;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.legacy_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoItem video = (VideoItem) videos.get(position);
        Glide.with(activity).load(video.path).centerCrop().into(holder.thumb);
        holder.title.setText(video.title);
        holder.duration.setText(VideoCacheHelper.formatMinutesSeconds(video.duration));
        // A recycled holder may still carry a checked-change listener, so it is removed before
        // setChecked restores this item's state.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(video.selected);
        holder.check.setOnClickListener(v -> {
            // The position is read at tap time, not taken from the bind, because rows may have
            // moved since. NO_POSITION means the row is being removed.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                ((VideoItem) videos.get(adapterPosition)).selected = holder.check.isChecked();
                listener.updateSelection(v, adapterPosition);
            }
        });
        // The path is passed as EXTRA_TEXT.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, VideoActPlay.class)
                .putExtra(Intent.EXTRA_TEXT, video.path)));
        holder.itemView.setOnLongClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
            // The dialog shows the title only; OK deletes the position captured when the long
            // press happened.
            new AlertDialog.Builder(activity)
                    .setMessage(video.title)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.deleteVideo(adapterPosition))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            // Consuming the long press keeps the tap listener from also firing.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView title;
        public final TextView duration;
        public final CheckBox check;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumbnail);
            title = view.findViewById(R.id.tv_title);
            duration = view.findViewById(R.id.tv_duration);
            check = view.findViewById(R.id.cb_select);
        }
    }
}
