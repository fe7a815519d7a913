/*
 * Binds one row per bucket id held by the shared MyApplication instance. Each row shows the first
 * image's folder name and thumbnail, the bucket's image count, and a selected state when the
 * bucket is the current one. Taps go to the listener, which is set after construction and may be
 * null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.activity.ImaActSelection;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * The albums (image buckets) of ImaActSelection, in MyApplication.bucketIds order; a tap picks
 * the album through listener.
 */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.Holder> {
    public final ImaActSelection activity;
    public final MyApplication app;
    public AlbumSelectListener listener;

    public AlbumAdapter(ImaActSelection activity) {
        this.activity = activity;
        this.app = MyApplication.instance;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes app.bucketIds directly and each id is cast to String, so the id
        // list must match the count the adapter last reported.
        String bucketId = (String) app.bucketIds.get(position);
        ArrayList<ImageData> images = app.getBucketImages(bucketId);
        // An empty bucket shows a blank name and count 0, and no thumbnail is loaded.
        holder.name.setText(images.isEmpty() ? "" : images.get(0).folderName);
        holder.count.setText(String.valueOf(images.size()));
        holder.itemView.setSelected(bucketId.equals(app.currentBucketId));
        if (!images.isEmpty()) {
            Glide.with(activity).load(images.get(0).imagePath).centerCrop().into(holder.thumb);
        }
        // bucketId is captured at bind time, so a tap reports the album the row was last bound to;
        // with a null listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlbumSelected(bucketId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null id list counts as no albums.
        return app.bucketIds == null ? 0 : app.bucketIds.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final TextView name;
        public final TextView count;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            name = view.findViewById(R.id.tv_album_name);
            count = view.findViewById(R.id.tv_album_count);
        }
    }
}
