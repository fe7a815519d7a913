/*
 * Shows a horizontal strip of effects above an opacity seek bar. On creation the fragment gets a
 * ProjectViewModel scoped to its activity. Once the view exists, it builds an EffectAdapter over
 * the fragment's own effectItems list and routes clicks through FragmentAction. Only in mode 0
 * does it show and enable the bottom controls, based on ResourceLoader's current effect. It then
 * starts a background task on the host's runner to load effects for the selected aspect ratio, and
 * RatioEffectsCallback receives the result.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.photo.videos.videomaker.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ControlEffectFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public EffectAdapter adapter;
    public SeekBar seekBar;
    public TextView percentLabel;
    public View bottomLayout;
    public ProjectViewModel viewModel;
    public int mode = 0;
    public final ArrayList effectItems = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoping to requireActivity() gives every fragment of that activity the same
        // ProjectViewModel instance.
        this.viewModel = (ProjectViewModel) new ViewModelProvider(requireActivity()).get(ProjectViewModel.class);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.control_effect_frame_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.bottomLayout = view.findViewById(R.id.layout_bottom);
        TextView textView = (TextView) view.findViewById(R.id.view_25sdp);
        this.percentLabel = textView;
        // The label text and the bar position are set separately here; the bar runs from 0 to 50
        // and starts at 5.
        textView.setText("30%");
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_bar_opacity);
        this.seekBar = seekBar;
        seekBar.setMax(50);
        this.seekBar.setProgress(5);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.rv_effect);
        FragmentActivity getHolder = this.attachedHost;
        ArrayList items = this.effectItems;
        MutableLiveData ratioData = RatioState.selectedRatio;
        String currentRatio = (String) ratioData.getValue();
        EffectAdapter effectAdapter = new EffectAdapter();
        effectAdapter.items = new ArrayList<>();
        new ConcurrentHashMap<>();
        effectAdapter.host = getHolder;
        // The adapter holds the fragment's own ArrayList, so whatever is later added to
        // effectItems is what the adapter reads.
        effectAdapter.items = items;
        effectAdapter.selectedIndex = 0;
        this.adapter = effectAdapter;
        effectAdapter.clickListener = new FragmentAction(25, this);
        this.recyclerView.setAdapter(effectAdapter);
        // Orientation 0 makes the list scroll horizontally, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // Only mode 0 attaches the seek bar listener. The bottom bar is visible (0) when a current
        // effect exists with a nonzero effectId and invisible (4) otherwise, and the seek bar is
        // enabled on the same test; other modes just hide the bar.
        if (this.mode == 0) {
            int i = this.mode;
            if (i == 0) {
                EffectItem selection = ResourceLoader.getInstance().currentEffect;
                this.bottomLayout.setVisibility(selection != null && selection.effectId != 0 ? 0 : 4);
                EffectItem enabledSelection = ResourceLoader.getInstance().currentEffect;
                this.seekBar.setEnabled(enabledSelection != null && enabledSelection.effectId != 0);
            }
            this.seekBar.setOnSeekBarChangeListener(new SeekBarFragmentListener(this));
        } else {
            this.bottomLayout.setVisibility(View.INVISIBLE);
        }
        String ratio = (String) ratioData.getValue();
        // A null or empty ratio falls back to 1:1, and a ratio missing from ratioNames resolves to
        // ratio_default.
        if (TextUtils.isEmpty(ratio)) {
            ratio = "1:1";
        }
        AbstractMap ratioNames = ResourceLoader.ratioNames;
        ratioNames.containsKey(ratio);
        AudioCutter taskRunner = getHolder();
        String ratioName = ratioNames.containsKey(ratio) ? (String) ratioNames.get(ratio) : "ratio_default";
        // Effects arrive asynchronously: BackgroundTask gets the resolved ratio name and
        // RatioEffectsCallback handles its result.
        taskRunner.execute(new BackgroundTask(this, ratioName), new RatioEffectsCallback(this));
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }
}
