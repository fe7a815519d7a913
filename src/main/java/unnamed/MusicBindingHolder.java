/*
 * Holds the views of one music list row. The constructor sets none of the fields, so each stays
 * null until something assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of MusicAdapter (R.layout.adapter_music).
 */
public final class MusicBindingHolder extends RecyclerView.ViewHolder {
    public ImageView thumbImage;
    public TextView titleText;
    public TextView durationText;
    public View downloadButton;
    public View downloadingGroup;
    public ImageView progressImage;
    public TextView progressText;

    public MusicBindingHolder(View itemView) {
        super(itemView);
    }
}
