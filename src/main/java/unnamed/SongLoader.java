/*
 * Works as a pair with SongActEdit: allSongs is the fixed full set, while the activity's songList
 * holds the rows shown, so binding, counting and filtering all read or rewrite the activity's
 * list. A tap passes the row's position in that shown list to playSong, then redraws every row so
 * each reads currentSongIndex again for its highlight.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.photomusic.activity.SongActEdit;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * SongActEdit's song list (its songList): name and length; a tap picks and plays the song.
 * filter keeps in songList only the songs whose name holds the query.
 */
public final class SongLoader extends RecyclerView.Adapter<SongLoader.Holder> {
    public final SongActEdit activity;
    public final ArrayList<SongItem> allSongs;

    public SongLoader(SongActEdit activity, ArrayList<SongItem> allSongs) {
        this.activity = activity;
        this.allSongs = allSongs;
    }

    public void filter(String query) {
        // A null query becomes the empty string, which every name contains, so it restores the
        // full list; songs with a null name are still left out. Both sides are lowercased in the
        // device locale, so matching ignores case.
        String needle = query == null ? "" : query.toLowerCase(Locale.getDefault());
        activity.songList.clear();
        for (SongItem song : allSongs) {
            if (song.name != null && song.name.toLowerCase(Locale.getDefault()).contains(needle)) {
                activity.songList.add(song);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_music, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SongItem song = (SongItem) activity.songList.get(position);
        holder.title.setText(song.name);
        holder.duration.setText(VideoCacheHelper.formatMinutesSeconds(song.duration));
        // currentSongIndex is compared with the position in the shown list, so after a filter the
        // highlight follows the row at that position.
        holder.itemView.setSelected(position == activity.currentSongIndex);
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getBindingAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                activity.playSong(adapterPosition, true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null songList counts as an empty list.
        return activity.songList == null ? 0 : activity.songList.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView duration;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_music_title);
            duration = view.findViewById(R.id.tv_music_duration);
        }
    }
}
