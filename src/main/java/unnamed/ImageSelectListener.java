package unnamed;

import com.jalvomex.photomusic.activity.ImaActSelection;

/**
 * An image tap in ImaActSelection (kind 7): adds the image to the selection (an image may be
 * chosen more than once) and refreshes the count, the grid and the tray.
 */
public final class ImageSelectListener {
    public final ImaActSelection activity;
    public final int kind;

    public ImageSelectListener(ImaActSelection activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onImageClick(ImageData image) {
        if (kind == 7) {
            activity.app.selectedImages.add(image);
            image.selectedCount++;
            activity.updateSelectedCount();
            activity.imageAdapter.refreshAll();
            activity.selectedAdapter.refreshAll();
        }
    }
}
