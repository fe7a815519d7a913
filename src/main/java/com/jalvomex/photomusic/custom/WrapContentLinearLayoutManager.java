/*
 * A linear layout manager, vertical by default, whose layout pass catches
 * IndexOutOfBoundsException from RecyclerView. It logs the exception and returns rather than
 * letting it end the app.
 */
package com.jalvomex.photomusic.custom;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException unused) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }
}
