/*
 * Grid adapter for ImaActSelection listing the images of the album that
 * MyApplication.currentBucketId names, reusing ImageGridAdapter's Holder and the
 * item_gallery_image layout. The rows come from app.getBucketImages at construction and again in
 * refreshAll, which then redraws every row. Each bound cell loads its thumbnail through Glide and
 * shows the selectedCount badge only when the count is above zero. Taps go to listener, which has
 * to be assigned after construction.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.activity.ImaActSelection;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * The images of ImaActSelection's current album (MyApplication.currentBucketId); each shows how
 * many times it is selected (in the gallery grid's cells). A tap goes to listener.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {
    public final ImaActSelection activity;
    public final MyApplication app;
    public ArrayList<ImageData> images;
    public ImageSelectListener listener;

    public ImageAdapter(ImaActSelection activity) {
        this.activity = activity;
        this.app = MyApplication.instance;
        this.images = app.getBucketImages(app.currentBucketId);
    }

    /** Reloads the current album's images and redraws every row. */
    public void refreshAll() {
        images = app.getBucketImages(app.currentBucketId);
        notifyDataSetChanged();
    }

    @Override
    public ImageGridAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageGridAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageGridAdapter.Holder holder, int position) {
        ImageData image = images.get(position);
        Glide.with(activity).load(image.imagePath).centerCrop().into(holder.thumb);
        holder.count.setVisibility(image.selectedCount > 0 ? View.VISIBLE : View.GONE);
        holder.count.setText(String.valueOf(image.selectedCount));
        holder.itemView.setOnClickListener(v -> {
            // The position is read when the tap happens, not captured at binding, because rows may
            // have moved since then; NO_POSITION means the row is being removed or the data was
            // just reset.
            int adapterPosition = holder.getBindingAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onImageClick(images.get(adapterPosition));
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
