/*
 * A list row showing a thumbnail and a name for one adjustment entry. Tapping a row makes it the
 * selected index on the adapter's panel, which all holders share, and redraws the old and new
 * rows. It then loads that entry's stored value into the panel's seek bar and value text.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

public final class AdjustViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AdjustAdapter adapter;
    public final TextView nameView;
    public final ImageView thumbView;

    /**
     * The click listener is set once here for the row view. Each tap reads the holder's current
     * adapter position instead of a position captured at bind time.
     */
    public AdjustViewHolder(AdjustAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbView = (ImageView) this.itemView.findViewById(R.id.img_adjust);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int pos = getAdapterPosition();
        // getAdapterPosition() is negative while the holder has no valid adapter position. Taps
        // then are ignored, and so are taps on the row that is already selected.
        if (pos >= 0 && pos != this.adapter.panel.selectedIndex) {
            int oldPos = this.adapter.panel.selectedIndex;
            this.adapter.panel.selectedIndex = pos;
            // Both rows are refreshed so the highlight moves. For example, tapping row 2 while row
            // 0 is selected rebinds rows 2 and 0.
            this.adapter.notifyItemChanged(pos);
            this.adapter.notifyItemChanged(oldPos);
            // Positions 0 to 6 map in order to firstValue through seventhValue. A tap on any later
            // row changes only the selection, leaving the seek bar and text as they were.
            switch (pos) {
                case 0:
                    this.adapter.panel.seekBar.setProgress(this.adapter.panel.firstValue);
                    // The int is joined to an empty string so the text shows the number.
                    // TextView.setText(int) would take the value as a string resource id.
                    this.adapter.panel.valueText.setText("" + this.adapter.panel.firstValue);
                    return;
                case 1:
                    this.adapter.panel.seekBar.setProgress(this.adapter.panel.secondValue);
                    this.adapter.panel.valueText.setText("" + this.adapter.panel.secondValue);
                    return;
                case 2:
                    this.adapter.panel.seekBar.setProgress(this.adapter.panel.thirdValue);
                    this.adapter.panel.valueText.setText("" + this.adapter.panel.thirdValue);
                    return;
                case 3:
                    this.adapter.panel.seekBar.setProgress(this.adapter.panel.fourthValue);
                    this.adapter.panel.valueText.setText("" + this.adapter.panel.fourthValue);
                    return;
                case 4:
                    this.adapter.panel.seekBar.setProgress(this.adapter.panel.fifthValue);
                    this.adapter.panel.valueText.setText("" + this.adapter.panel.fifthValue);
                    return;
                case 5:
                    this.adapter.panel.seekBar.setProgress(this.adapter.panel.sixthValue);
                    this.adapter.panel.valueText.setText("" + this.adapter.panel.sixthValue);
                    return;
                case 6:
                    this.adapter.panel.seekBar.setProgress(this.adapter.panel.seventhValue);
                    this.adapter.panel.valueText.setText("" + this.adapter.panel.seventhValue);
                    return;
                default:
                    return;
            }
        }
    }
}
