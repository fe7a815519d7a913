/*
 * Shows the host's albums as a vertical list, one row per album, with a cover, a name and an item
 * count, and passes the tapped album to a listener. The host sets the public albums and listener
 * fields. The adapter reads albums directly at every bind and count, so the list's contents at
 * that moment are what appears. Each row's click looks up the album from the holder's current
 * position, not the position it was bound at.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvomex.photomusic.bean.MediaItem;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list a gallery opens over its grid: each album's first item as cover, its name and
 * its size. A tap hands the album to the listener.
 */
public class AlbumListFragment extends BaseFragment {
    /**
     * Not copied; the adapter indexes this same list for rows and taps.
     */
    public ArrayList<AlbumItem> albums = new ArrayList<>();
    /**
     * May stay null, in which case taps do nothing.
     */
    public AlbumListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.album_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.rv_album);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new AlbumAdapter());
    }

    /** Rows of the album list. */
    public final class AlbumAdapter extends RecyclerView.Adapter<AlbumHolder> {
        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, int position) {
            AlbumItem album = albums.get(position);
            // images and videos hold the same list, so this row works the same for image and video
            // galleries.
            List items = album.images;
            holder.name.setText(album.name);
            // A null list shows a count of 0 and, by the check below, no cover load.
            holder.count.setText(String.valueOf(items == null ? 0 : items.size()));
            if (items != null && !items.isEmpty()) {
                // The first item must be a MediaItem; its path is loaded centre-cropped as the
                // cover.
                Glide.with(holder.cover).load(((MediaItem) items.get(0)).path).centerCrop().into(holder.cover);
            }
            holder.itemView.setOnClickListener(v -> {
                // Read at click time because rows can shift after binding; NO_POSITION means the
                // row is being removed or is not yet laid out.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (listener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onAlbumSelected(albums.get(adapterPosition));
                }
            });
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }
    }

    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        public AlbumHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_thumb);
            name = view.findViewById(R.id.tv_album_name);
            count = view.findViewById(R.id.tv_album_count);
        }
    }
}
