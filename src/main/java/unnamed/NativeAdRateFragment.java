/*
 * Lets the user pick a border colour and thickness for a text sticker. The colour list comes from
 * FontDataManager with a null entry at position 0 standing for no border; loadData fills it from
 * cache or starts one load and waits for a local broadcast, whose receiver onDestroyView removes.
 * syncSelection matches the sticker's current border colour to a list position, and onItemSelected
 * sends a BorderColorAction to the host panel and adjusts the thickness. Thickness lives in
 * progress, shown on the SeekBar as progress - 3 and in the label as progress - 2.
 */
package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerio.ex.textsticker.TextSticker;
import com.alnerio.ex.textsticker.text.ColorItem;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class NativeAdRateFragment extends BaseFragment implements ColorSelectListener {

    public ColorAdapter adapter;
    public final ArrayList items = new ArrayList();
    /**
     * -1 means no match, 0 is the no-border entry, larger values are real colours.
     */
    public int selectedIndex = -1;
    public TextSticker textSticker;
    public View layoutBorder;
    public RecyclerView recyclerView;
    public SeekBar seekBar;
    public TextView borderText;


    /**
     * Registered by loadData for the load-complete broadcast and unregistered in onDestroyView.
     */
    public final ReceiverDispatcher dataReceiver = new ReceiverDispatcher(16, this);

    /**
     * Set when this fragment first asks for a load; nothing here clears it, so each instance asks
     * at most once.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);

    public final void loadData() {
        // Registers before any early return so a load already running still reaches this fragment
        // when it completes.
        LocalBroadcastManager.getInstance(attachedHost).registerReceiver(dataReceiver, new IntentFilter("NOTIFICATION_LOAD_TEXT_DATA_COMPLETE"));

        if (FontDataManager.getInstance().isLoading()) {
            return;
        }

        // Nếu dữ liệu trống → gọi load
        if (((List) FontDataManager.getInstance().colors).size() == 0) {
            if (loading.compareAndSet(false, true)) {
                FontDataManager.getInstance().loadFonts(attachedHost);
            }
            return;
        }

        // data is already cached
        List data = (List) FontDataManager.getInstance().colors;
        if (data == null || data.size() == 0) return;
        items.clear();
        items.addAll(data);
        // The leading null shifts every colour by one: data index 2 shows at position 3.
        items.add(0, null);
        // Selection is recomputed before the adapter is told, so it highlights the matching
        // position.
        syncSelection();

        if(adapter != null){
            adapter.setSelected(selectedIndex,false);
            adapter.notifyDataSetChanged();
        }

        if(recyclerView != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            recyclerView.scrollToPosition(selectedIndex);
        }
    }

    public final void syncSelection() {
        selectedIndex = -1;

        if (textSticker == null) {
            return;
        }
        ColorItem borderColorItem = textSticker.getBorderColorItem();
        if (borderColorItem != null) {
            for (int i = 0; i < items.size(); i++) {
                // Colours are compared by array content, the null entry is skipped and the first
                // match wins.
                if (items.get(i) != null && Arrays.equals(borderColorItem.getColors(), ((ColorItem)items.get(i)).getColors())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (seekBar != null) {
            // Example: progress 20 sets the bar to 17; without a bar the label shows 18.
            seekBar.setProgress(progress - 3);
            if (selectedIndex > 0) {
                setVisible(layoutBorder);
            } else {
                setInvisible(layoutBorder);
            }
        } else {
            borderText.setText(String.valueOf(progress - 2));
        }
    }

    @Override
    public final void onItemSelected(ColorItem color, int position) {
        // Border controls show only for a real colour; position 0 hides them.
        this.selectedIndex = position;
        if (selectedIndex > 0) {
            setVisible(layoutBorder);
        } else {
            setInvisible(layoutBorder);
        }
        if (listener != null) {
            // The listener must be a FragmentHolder whose host fragment is a TextStickerFragment,
            // or this cast fails.
            TextStickerFragment panel = (TextStickerFragment) ((FragmentHolder) listener).host.fragment;
            ColorCallback handler = panel.listener;
            if (handler != null) {
                handler.apply(4, panel.sticker, new BorderColorAction(color, position));
            }
            // Choosing no border resets thickness to 3, which is bar 0 and label 1.
            if (color == null) {
                progress = 3;
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
                if (borderText != null) {
                    borderText.setText(String.valueOf(1));
                }
                listener.onValueChanged(progress);
            } else if (progress == 0) {
                progress = 20;
                if (seekBar != null) {
                    seekBar.setProgress(progress - 3);
                }
                if (borderText != null) {
                    borderText.setText(String.valueOf(progress - 2));
                }
                listener.onValueChanged(progress);
            }
        }
    }

    public ValueListener listener = null;
    /**
     * 0 means no thickness chosen yet.
     */
    public int progress = 0;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.color_border_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutBorder = view.findViewById(R.id.layout_border);
        recyclerView = view.findViewById(R.id.recycler_view);
        seekBar = view.findViewById(R.id.seek_bar);
        borderText = view.findViewById(R.id.tv_border);

        adapter = new ColorAdapter(attachedHost, items, selectedIndex, true);
        adapter.listener = this;
        adapter.recyclerView = recyclerView;
        adapter.layoutAnim = R.anim.layout_animation_slide_left_to_right;
        recyclerView.setLayoutManager(new LinearLayoutManager(attachedHost, RecyclerView.HORIZONTAL, false));
        adapter.attachRecyclerView(recyclerView,recyclerView.getLayoutManager());
        recyclerView.setAdapter(adapter);

        // Max 29 covers thickness 3 to 32.
        seekBar.setMax(29);
        seekBar.setProgress(progress - 3);
        borderText.setText(String.valueOf(progress - 2));
        if (selectedIndex > 0) {
            setVisible(layoutBorder);
        } else {
            setInvisible(layoutBorder);
        }

        if (selectedIndex > 0) {
            setVisible(layoutBorder);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBarFragmentListener(this, 4));
        // Runs after the adapter exists so cached data can refresh it at once.
        loadData();

    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(attachedHost).unregisterReceiver(dataReceiver);
        super.onDestroyView();
    }
}
