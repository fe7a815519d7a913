/*
 * Hosts the text sticker editor panel. onViewCreated starts the shared font load when needed,
 * wires the three buttons and builds the five-tab pager. setSticker retargets the editor: it looks
 * up the sticker's StickerItem in StickerManager and, once this fragment is added, pushes the
 * sticker into each live child tab and makes that tab reload. onClick routes the buttons to host,
 * which swaps child fragments and owns the sticker view. host, listener, duration, imagePaths and
 * editable are set from outside before use.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alnerio.ex.textsticker.StickerView;
import com.alnerio.ex.textsticker.TextSticker;
import com.google.android.material.tabs.TabLayout;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;

/**
 * The text sticker editor of the slideshow editor: tabs for colour, font, border, background and
 * text art (TextTabAdapter), plus buttons to edit the text, set the time the sticker shows, and close.
 * Every change goes to listener, which applies it to the sticker.
 */
public class TextStickerFragment extends BaseFragment implements View.OnClickListener {
    public StickerView stickerView;
    public TextSticker sticker;
    public ProjectMainFragment host;
    public StickerItem stickerItem;
    public long duration;
    public ArrayList imagePaths = new ArrayList();
    public boolean editable;
    public ColorCallback listener;
    public ViewPager viewPager;
    public TextTabAdapter adapter;

    /**
     * Switches the editor, and its open tabs, to another sticker.
     */
    public final void setSticker(TextSticker textSticker) {
        this.sticker = textSticker;
        // Scans every item without breaking, so with duplicates the last match wins. If nothing
        // matches, stickerItem keeps its previous value.
        for (StickerItem item : StickerManager.getInstance().stickers) {
            if (item.sticker == textSticker) {
                this.stickerItem = item;
            }
        }
        // The child fragment manager cannot be queried before the fragment is attached. Tabs
        // created later read sticker in TextTabAdapter.getItem, so nothing is lost by returning
        // here.
        if (!isAdded()) {
            return;
        }
        // Only tabs the pager has already instantiated are in this list; each kind has its own
        // refresh call.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof TextDataTabFragment) {
                // The colour, background and text-art tabs.
                TextDataTabFragment dataTab = (TextDataTabFragment) fragment;
                dataTab.textSticker = textSticker;
                dataTab.onTextDataLoaded();
            } else if (fragment instanceof TextAlignFragment) {
                TextAlignFragment fontTab = (TextAlignFragment) fragment;
                fontTab.textSticker = textSticker;
                fontTab.updateSelectedFont();
            } else if (fragment instanceof NativeAdRateFragment) {
                NativeAdRateFragment borderTab = (NativeAdRateFragment) fragment;
                borderTab.textSticker = textSticker;
                borderTab.loadData();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Without a host, no button does anything, not even done.
        if (this.host == null) {
            return;
        }
        if (id == R.id.btn_text_edit) {
            this.host.openTextEditor(this.stickerItem);
        } else if (id == R.id.btn_text_time) {
            if (this.stickerItem == null) {
                return;
            }
            // The time editor works on this sticker as an existing one (mode 1): cancel keeps it.
            TimeStickerEditFragment timeFragment = new TimeStickerEditFragment();
            timeFragment.stickerEditor = this.host;
            timeFragment.duration = this.duration;
            timeFragment.timelineItems = this.imagePaths;
            timeFragment.stickerData = this.stickerItem;
            EditSession session = new EditSession(0);
            session.editor = this.host;
            session.mode = 1;
            session.sticker = this.stickerItem;
            // duration is in milliseconds and is truncated to whole seconds: 7500 ms gives 7.
            session.durationSeconds = (int) (this.duration / 1000L);
            timeFragment.pendingEdit = session;
            this.host.replaceChildFragment(timeFragment, R.id.frame_layout_sticker, 5);
        } else if (id == R.id.btn_done) {
            this.host.closeTextEditors();
            this.host.clearStickerSelection(true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.text_sticker_fragment, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the load only when no fonts are loaded and no load is running, so reopening the
        // editor does not start a second load.
        if (FontDataManager.getInstance().fonts.isEmpty() && !FontDataManager.getInstance().isLoading()) {
            FontDataManager.getInstance().loadFonts(this.attachedHost);
        }
        view.findViewById(R.id.btn_text_edit).setOnClickListener(this);
        view.findViewById(R.id.btn_text_time).setOnClickListener(this);
        view.findViewById(R.id.btn_done).setOnClickListener(this);
        // When editable is false the edit button stays wired but is disabled. editable must
        // therefore be set before the view is created.
        view.findViewById(R.id.btn_text_edit).setEnabled(this.editable);
        this.viewPager = view.findViewById(R.id.view_pager_text);
        String[] titles = new String[]{getString(R.string.text_tab_color), getString(R.string.text_tab_font), getString(R.string.text_tab_border), getString(R.string.text_tab_background), getString(R.string.text_tab_art)};
        this.adapter = new TextTabAdapter(this, getChildFragmentManager(), titles);
        // An offscreen limit equal to the tab count keeps all five tab fragments alive, so
        // setSticker can find and update every one of them.
        this.viewPager.setOffscreenPageLimit(titles.length);
        this.viewPager.setAdapter(this.adapter);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout_text);
        tabLayout.setupWithViewPager(this.viewPager);
    }
}
