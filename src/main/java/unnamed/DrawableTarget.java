/*
 * Glide target that puts each loaded drawable into the host fragment's preview image, and shows
 * the placeholder when the load is cleared; both paths skip the update when the view is null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class DrawableTarget extends CustomTarget<Drawable> {
    public final ProjectMainFragment host;

    public DrawableTarget(ProjectMainFragment host) {
        this.host = host;
    }

    @Override
    public void onResourceReady(Drawable o, Transition<? super Drawable> transition) {
        Drawable drawable = (Drawable) o;
        ImageFilterView view = host.previewImageView;
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Each frame uses a new target, so a cleared one is only replaced by the next frame.
        ImageFilterView view = host.previewImageView;
        // A null placeholder leaves the current image in place instead of blanking the view.
        if (view != null && placeholder != null) {
            view.setImageDrawable(placeholder);
        }
    }
}
