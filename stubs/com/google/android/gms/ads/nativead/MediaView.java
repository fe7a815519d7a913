// Stand-in for Google Mobile Ads' MediaView (fields under the names the app uses).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import unnamed.MediaContentBinding;

public class MediaView extends FrameLayout {
    /** whether an image scale type was set */
    public boolean v;
    /** the image scale type */
    public ImageView.ScaleType u;
    /** the bound media content */
    public MediaContentBinding w;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
