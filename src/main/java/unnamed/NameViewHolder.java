/*
 * Row holder that looks up the tv_name TextView once per inflated row, so binding reuses it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

public final class NameViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public NameViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_name);
    }

}
