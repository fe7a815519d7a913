// Stand-in for the ads SDK's banner base view (the older version's screens pause, resume and
// destroy their banners through it). Ads never fill here: the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    public boolean paused;
    public boolean destroyed;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Releases the banner: it is taken out of its container and never shows again. */
    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
