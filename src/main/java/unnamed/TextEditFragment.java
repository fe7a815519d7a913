/*
 * Drives the text editor's background tab: a horizontal ColorAdapter over items, plus a 0..255
 * opacity bar. Entry 0 of items is null for no fill, followed by FontDataManager's colours.
 * onViewCreated builds the views and registers for the load broadcast, and onTextDataLoaded then
 * fills items and syncs the selection and bar to textSticker. User choices go to listener as
 * FILL_COLOR or FILL_ALPHA actions. The opacity row is shown only while a real colour (index above
 * 0) is selected.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerio.ex.textsticker.text.ColorItem;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Background tab of the text editor: a fill colour behind the text (entry 0, null, is none) and
 * its opacity (bar 0..255).
 */
public class TextEditFragment extends TextDataTabFragment implements ColorSelectListener, SeekBar.OnSeekBarChangeListener {
    public ColorCallback listener = null;
    public final ArrayList<ColorItem> items = new ArrayList<>();
    public int selectedIndex = 0;
    public RecyclerView recyclerView;
    public ColorAdapter adapter;
    public View layoutOpacity;
    public SeekBar seekBar;
    public TextView valueText;

    public TextEditFragment() {
        // The receiver kind is passed to the base class, which builds its load-complete receiver
        // with it.
        super(13);
    }

    /**
     * Copies the loaded colours, after the "none" entry, or starts the load when there are none
     * yet; then selects the sticker's fill colour.
     */
    @Override
    public final void onTextDataLoaded() {
        // With no colours loaded yet, this starts the load and returns; the load-complete
        // broadcast brings control back here.
        if (!textDataLoaded()) {
            return;
        }
        FontDataManager manager = FontDataManager.getInstance();
        this.items.clear();
        // The null placeholder keeps index 0 for no fill, so loaded colour i sits at index i + 1.
        this.items.add(null);
        this.items.addAll(manager.colors);
        this.selectedIndex = 0;
        ColorItem fill = this.textSticker != null ? this.textSticker.getFillColorItem() : null;
        // Colours are matched by their colour arrays, not by identity. If the sticker has no fill,
        // or nothing matches, index 0 (none) stays selected.
        for (int i = 1; fill != null && i < this.items.size(); i++) {
            if (Arrays.equals(fill.getColors(), this.items.get(i).getColors())) {
                this.selectedIndex = i;
                break;
            }
        }
        // The adapter and bar are updated only when they have already been built.
        if (this.adapter != null) {
            this.adapter.selectedIndex = this.selectedIndex;
            this.adapter.notifyDataSetChanged();
        }
        if (this.seekBar != null) {
            // With no sticker, the bar shows full opacity, 255.
            int alpha = this.textSticker != null ? this.textSticker.getFillAlpha() : 255;
            this.seekBar.setProgress(alpha);
            // The label is a whole percentage: alpha 128 gives 128*100/255 = 50, and 255 gives
            // 100.
            this.valueText.setText(Integer.toString(alpha * 100 / 255));
            this.layoutOpacity.setVisibility(this.selectedIndex > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public final void onItemSelected(ColorItem color, int position) {
        this.selectedIndex = position;
        this.layoutOpacity.setVisibility(position > 0 ? View.VISIBLE : View.INVISIBLE);
        if (this.listener != null) {
            // The position travels with the colour; position 0 carries the null entry, meaning no
            // fill.
            this.listener.apply(ColorCallback.FILL_COLOR, this.textSticker, new BorderColorAction(color, position));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress in onTextDataLoaded also lands here, with fromUser false, and must not send
        // a change back to the sticker.
        if (!fromUser) {
            return;
        }
        this.valueText.setText(Integer.toString(progress * 100 / 255));
        if (this.listener != null) {
            this.listener.apply(ColorCallback.FILL_ALPHA, this.textSticker, new OpacityChanged(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_background_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.layoutOpacity = view.findViewById(R.id.layout_opacity);
        this.seekBar = view.findViewById(R.id.seek_bar_opacity);
        this.valueText = view.findViewById(R.id.tv_opacity);
        // The adapter starts with the current selectedIndex; onTextDataLoaded later updates
        // adapter.selectedIndex and calls notifyDataSetChanged.
        this.adapter = new ColorAdapter(this.attachedHost, this.items, this.selectedIndex, true);
        this.adapter.listener = this;
        this.adapter.layoutAnim = R.anim.layout_animation_slide_left_to_right;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.attachedHost, RecyclerView.HORIZONTAL, false));
        this.adapter.attachRecyclerView(this.recyclerView, this.recyclerView.getLayoutManager());
        this.recyclerView.setAdapter(this.adapter);
        this.seekBar.setMax(255);
        this.seekBar.setOnSeekBarChangeListener(this);
        // Hidden until a colour is known, because index 0 means no fill and opacity would then not
        // apply.
        this.layoutOpacity.setVisibility(View.INVISIBLE);
        // Registered last, so every view above exists if the tab is filled at once.
        registerDataReceiver();
    }
}
