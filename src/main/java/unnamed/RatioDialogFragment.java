/*
 * Lists four fixed aspect ratios vertically, with none marked, and passes the name of a tapped
 * ratio to the listener. onViewCreated builds the list and the adapter and registers this fragment
 * as the adapter's listener, so taps come back through onPositionSelected.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * Asks for the slideshow's aspect ratio once the photos are picked; the chosen ratio ("1:1",
 * "16:9", "9:16", "4:5") goes to the listener.
 */
public class RatioDialogFragment extends BaseFragment implements PositionListener {
    public RatioListener listener;
    public final ArrayList<AspectRatioItem> ratios = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ratio_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so that a recreated view does not append the four ratios a second time.
        ratios.clear();
        ratios.add(new AspectRatioItem("1:1", 1, 1));
        ratios.add(new AspectRatioItem("16:9", 16, 9));
        ratios.add(new AspectRatioItem("9:16", 9, 16));
        ratios.add(new AspectRatioItem("4:5", 4, 5));
        RecyclerView list = view.findViewById(R.id.rv_ratio);
        RatioAdapter adapter = new RatioAdapter(getContext(), ratios, -1);
        adapter.listener = this;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    public void onPositionSelected(int position) {
        // The tap is dropped when no listener is set or the position is outside the list;
        // otherwise every tap is reported, including one on the row already chosen.
        if (listener != null && position >= 0 && position < ratios.size()) {
            listener.onRatioSelected(ratios.get(position).name);
        }
    }
}
