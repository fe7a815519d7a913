/*
 * Lists every entry of TransitionSettings.CONFIGS in a horizontal row by name and marks the one
 * whose index equals the shared TransitionSettings transitionType. A tap hands its position to
 * listener and redraws the old and new rows. The adapter never writes transitionType itself, so
 * the highlight moves only if the listener updates it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

/**
 * The transition page of the slideshow editor: the entries of TransitionSettings.CONFIGS; a tap
 * picks one and tells the listener its position.
 */
public class ControlTransitionFragment extends BaseFragment {
    public PositionListener listener;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.control_transition_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv_transition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter is an inner class and reads this fragment's listener at tap time, so a
        // listener set after creation is still used.
        recyclerView.setAdapter(new TransitionAdapter());
    }

    /** One row per transition entry; the chosen one is drawn selected. */
    public final class TransitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transition, parent, false);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView title = holder.itemView.findViewById(R.id.tv_transition_name);
            title.setText(TransitionSettings.CONFIGS[position].nameRes);
            // Row index, config index and transitionType share one numbering, so the row equal to
            // transitionType is the chosen one.
            holder.itemView.setSelected(position == TransitionSettings.getInstance().transitionType);
            holder.itemView.setOnClickListener(v -> {
                int picked = holder.getAdapterPosition();
                // Removed rows and taps that come too soon after another are dropped.
                if (picked == RecyclerView.NO_POSITION || ImageUtils.isThrottled()) {
                    return;
                }
                // Read before the listener runs, since the listener may change it; for example
                // with previous 2 and a tap on 5, rows 2 and 5 both redraw, and a tap on the
                // chosen row redraws it twice.
                int previous = TransitionSettings.getInstance().transitionType;
                if (listener != null) {
                    listener.onPositionSelected(picked);
                }
                notifyItemChanged(previous);
                notifyItemChanged(picked);
            });
        }

        @Override
        public int getItemCount() {
            return TransitionSettings.CONFIGS.length;
        }
    }
}
