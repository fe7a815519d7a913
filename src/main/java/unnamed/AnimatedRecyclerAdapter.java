package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of list adapters that load images with Glide: the context rows inflate with, and the
 * fragment whose lifecycle the image requests follow.
 */
public abstract class AnimatedRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public Fragment fragment;
}
