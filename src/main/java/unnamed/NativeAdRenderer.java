/*
 * Abstract contract for a native ad renderer. Subclasses supply the image size, root view, video
 * controller, primary and secondary views and teardown, and fill a FrameLayout wrapper from the
 * given data; the factory is passed up to NativeAdBase.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzs;

public abstract class NativeAdRenderer extends NativeAdBase {
    public abstract int getImageWidth();

    public abstract int getImageHeight();

    public abstract View getView();

    public abstract VideoController getVideoController();

    public abstract NativeView getPrimaryView();

    public abstract NativeView getSecondaryView();

    public abstract void destroy();

    public abstract void populate(FrameLayout wrapper, zzs data);

    public NativeAdRenderer(RendererFactory componentName) { super(componentName); }
}
