package unnamed;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class DrawableTarget extends ImageLoadTarget {
    public final ProjectMainFragment host;

    public DrawableTarget(ProjectMainFragment host) {
        this.host = host;
    }

    @Override
    public void onResourceReady(Object o) {
        // The image is dropped if the host's preview view is null. Load failures leave the view
        // unchanged.
        Drawable drawable = (Drawable) o;
        ImageFilterView view = host.previewImageView;
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Ignored
    }
}
