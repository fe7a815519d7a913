/*
 * Image view that, when inflated, asks VersionedCache for a resource mapped to its id and sets
 * that image unless the lookup returns -1.
 */
package com.seltaro.media.taskmodel.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.VersionedCache;

public class VideoImageView extends AppCompatImageView {
    public VideoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lookup = VersionedCache.getInstance().lookup(getId());
        // -1 means no mapping, so the image set by the superclass constructor stays.
        if (lookup != -1) {
            this.setImageResource(lookup);
        }
    }

}
