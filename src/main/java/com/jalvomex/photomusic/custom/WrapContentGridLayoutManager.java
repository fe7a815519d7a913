/*
 * A grid layout manager whose layout pass catches IndexOutOfBoundsException, logs it under the tag
 * "TAG" and returns. That pass is left incomplete instead of ending the app; the column count
 * comes from the constructor.
 */
package com.jalvomex.photomusic.custom;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentGridLayoutManager extends GridLayoutManager {
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }

    /**
     * Vertical grid with the given number of columns.
     */
    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
