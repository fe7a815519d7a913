/*
 * Keeps items as a copy of FontDataManager.colors, and selectedIndex as the position that matches
 * the sticker's colour. onTextDataLoaded refreshes both and pushes the index into the adapter.
 * Taps from the adapter reach onItemSelected, which records the position and forwards the colour
 * to listener. The opacity bar is handled by SeekBarFragmentListener.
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
 * Colour tab of the text editor: the text colours of FontDataManager and an opacity bar
 * (SeekBarFragmentListener kind 5: bar 0..204 is alpha 51..255, shown as a percentage).
 */
public class TextStyleFragment extends TextDataTabFragment implements ColorSelectListener {
    public ColorListener listener = null;
    public final ArrayList<ColorItem> items = new ArrayList<>();
    /**
     * -1 means no listed colour matches the sticker.
     */
    public int selectedIndex = -1;
    public RecyclerView recyclerView;
    public ColorAdapter adapter;
    public SeekBar seekBar;
    public TextView valueText;

    public TextStyleFragment() {
        super(17);
    }

    /**
     * Copies the loaded colours into the list, or starts the load when there are none yet.
     */
    @Override
    public final void onTextDataLoaded() {
        if (!textDataLoaded()) {
            return;
        }
        FontDataManager manager = FontDataManager.getInstance();
        this.items.clear();
        this.items.addAll(manager.colors);
        syncSelection();
        if (this.adapter != null) {
            this.adapter.selectedIndex = this.selectedIndex;
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Selects the colour equal to the sticker's text colour, if listed, and shows its opacity.
     */
    public final void syncSelection() {
        this.selectedIndex = -1;
        if (this.textSticker == null) {
            return;
        }
        ColorItem current = this.textSticker.getGradientItem();
        // Colours match by their colour arrays, not by identity, so an equal colour still finds
        // its entry. A null gradient leaves the index at -1.
        for (int i = 0; current != null && i < this.items.size(); i++) {
            if (Arrays.equals(current.getColors(), this.items.get(i).getColors())) {
                this.selectedIndex = i;
                break;
            }
        }
        // The bar shows alpha minus 0x33 (51). Alpha 255 gives progress 204 and text "100"; alpha
        // 51 gives progress 0 and text "20"; alpha 128 gives 12800/255, which is "50". valueText
        // must have been found whenever seekBar was.
        if (this.seekBar != null) {
            int alpha = this.textSticker.getAlpha();
            this.seekBar.setProgress(alpha - 0x33);
            this.valueText.setText(Integer.toString(alpha * 100 / 255));
        }
    }

    @Override
    public final void onItemSelected(ColorItem color, int position) {
        // Only the local index changes here. The next onTextDataLoaded recomputes selectedIndex
        // from the sticker.
        this.selectedIndex = position;
        if (this.listener != null) {
            this.listener.onColorSelected(color);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_color_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.seekBar = view.findViewById(R.id.seek_bar_opacity);
        this.valueText = view.findViewById(R.id.tv_opacity);
        // selectedIndex here is whatever syncSelection last set, or -1 if it has not run yet.
        this.adapter = new ColorAdapter(this.attachedHost, this.items, this.selectedIndex, false);
        this.adapter.listener = this;
        this.adapter.layoutAnim = R.anim.layout_animation_slide_left_to_right;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.attachedHost, RecyclerView.HORIZONTAL, false));
        this.adapter.attachRecyclerView(this.recyclerView, this.recyclerView.getLayoutManager());
        this.recyclerView.setAdapter(this.adapter);
        // A max of 204 maps the bar's range 0..204 onto alpha 51..255, so the text cannot be made
        // fully transparent from this bar.
        this.seekBar.setMax(255 - 0x33);
        this.seekBar.setOnSeekBarChangeListener(new SeekBarFragmentListener(this, 5));
        // Registered last, so the adapter and the views that onTextDataLoaded and syncSelection
        // touch already exist.
        registerDataReceiver();
    }
}
