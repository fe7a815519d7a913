package unnamed;

import com.jalvomex.photomusic.activity.ImaActSelection;

/**
 * A tap in ImaActSelection's tray (kind 7): takes that entry out of the selection and refreshes
 * the count, the tray and the grid.
 */
public final class SelectedImageListener {
    public final ImaActSelection activity;
    public final int kind;

    public SelectedImageListener(ImaActSelection activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onSelectedImageClick(int position) {
        if (kind == 7 && position < activity.app.selectedImages.size()) {
            activity.app.removeSelectedImage(position);
            activity.updateSelectedCount();
            activity.selectedAdapter.refreshAll();
            activity.imageAdapter.refreshAll();
        }
    }
}
