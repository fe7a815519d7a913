package com.jalvomex.photomusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvomex.photomusic.MyApplication;
import com.jalvomex.photomusic.activity.ImaActSelection;
import com.music.photo.videos.videomaker.R;

import unnamed.SelectedImageListener;

/**
 * ImaActSelection's tray of selected images (MyApplication.selectedImages, in order); a tap on
 * an image or its remove button goes to listener with its position.
 */
public final class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.Holder> {
    public final ImaActSelection activity;
    public final MyApplication app;
    public SelectedImageListener listener;

    public SelectedImageAdapter(ImaActSelection activity) {
        this.activity = activity;
        this.app = MyApplication.instance;
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(activity).load(app.selectedImages.get(position).imagePath).centerCrop().into(holder.thumb);
        View.OnClickListener remove = v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                listener.onSelectedImageClick(adapterPosition);
            }
        };
        holder.itemView.setOnClickListener(remove);
        holder.remove.setOnClickListener(remove);
    }

    @Override
    public int getItemCount() {
        return app.selectedImages.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final View remove;

        public Holder(View view) {
            super(view);
            thumb = view.findViewById(R.id.iv_thumb);
            remove = view.findViewById(R.id.btn_remove);
        }
    }
}
