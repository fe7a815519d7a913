/*
 * Fragment panel that edits a text sticker's alignment, bold/italic style, underline, line and
 * letter spacing, and font. onViewCreated binds the views and attaches click and seek-bar
 * listeners. It then shows the current field values on the seek bars and icon selection states,
 * builds the font adapter over fontList, and finally registers for the font-load broadcast. If
 * fonts are already loaded, registerFontDataReceiver fills the list at once and syncs the
 * selection with the sticker's font path. The receiver is unregistered in onDestroyView, so
 * registration and removal follow the view's lifetime.
 */
package unnamed;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerio.ex.textsticker.TextSticker;
import com.alnerio.ex.textsticker.text.ListTextFont;
import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.List;

public class TextAlignFragment extends BaseFragment {

    public View alignLeftView, alignCenterView, alignRightView;
    public View styleNormalView, styleBoldView, styleItalicView, styleUnderlineView;

    public View alignLeftIcon, alignCenterIcon, alignRightIcon;
    public View styleNormalIcon, styleBoldIcon, styleItalicIcon, styleUnderlineIcon;

    public SeekBar lineSpacingSeekBar;
    public SeekBar letterSpacingSeekBar;
    public TextView lineSpacingText;
    public TextView letterSpacingText;

    public TextSticker textSticker;
    /**
     * ALIGN_NORMAL lights the left icon, ALIGN_CENTER the center icon and ALIGN_OPPOSITE the right
     * icon in updateAlignmentSelection.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Holds a Typeface style constant; BOLD_ITALIC selects both the bold and italic icons, since
     * each check accepts it.
     */
    public int styleFlags = Typeface.NORMAL;
    public boolean underlined = false;
    /**
     * Read in onViewCreated, so it must be set before the view is created; it is shown as a
     * truncated integer.
     */
    public float lineSpacing;
    /**
     * Stored as a fraction and shown scaled by 100, e.g. 0.25 becomes progress 25 and label "25".
     */
    public float letterSpacing;

    public ColorCallback taskCallback = null;
    public final ReceiverDispatcher fontDataReceiver = new ReceiverDispatcher(12, this);
    /**
     * This exact list is handed to the adapter as its items, so it is refilled in place rather
     * than reassigned, letting the adapter see new fonts.
     */
    public final ArrayList<ListTextFont> fontList = new ArrayList();
    public RecyclerView fontRecyclerView;
    public FontListAdapter fontAdapter;
    public int selectedFontIndex = 0;

    /**
     * Registering before checking isLoading means a load that finishes right after the check still
     * delivers its broadcast.
     */
    public final void registerFontDataReceiver() {
        LocalBroadcastManager.getInstance(this.attachedHost).registerReceiver(this.fontDataReceiver, new IntentFilter("NOTIFICATION_LOAD_TEXT_DATA_COMPLETE"));
        if (!FontDataManager.getInstance().isLoading()) {
            this.fontList.clear();
            // Copies the manager's fonts into this fragment's own list, replacing any earlier
            // contents.
            this.fontList.addAll((List) FontDataManager.getInstance().fonts);
            this.updateSelectedFont();
        }
    }

    public final void updateAlignmentSelection() {
        this.alignLeftIcon.setSelected(this.alignment == Layout.Alignment.ALIGN_NORMAL);
        this.alignCenterIcon.setSelected(this.alignment == Layout.Alignment.ALIGN_CENTER);
        this.alignRightIcon.setSelected(this.alignment == Layout.Alignment.ALIGN_OPPOSITE);
    }

    public final void updateBoldSelection() {
        this.styleBoldIcon.setSelected(this.styleFlags == Typeface.BOLD || this.styleFlags == Typeface.BOLD_ITALIC);
    }

    public final void updateItalicSelection() {
        this.styleItalicIcon.setSelected(this.styleFlags == Typeface.ITALIC || this.styleFlags == Typeface.BOLD_ITALIC);
    }

    /**
     * Does nothing when no sticker is set. The index resets to 0, then a linear search matches the
     * sticker's font path against each font_path. An empty path or no match leaves the first font
     * selected.
     */
    public final void updateSelectedFont() {
        if (this.textSticker != null) {
            this.selectedFontIndex = 0;
            String fontPath = this.textSticker.getFontPath();

            int i;
            for(i = 0; i < this.fontList.size(); ++i) {
                if (!TextUtils.isEmpty(fontPath) && this.fontList.get(i).font_path != null && (this.fontList.get(i)).font_path.equals(fontPath)) {
                    this.selectedFontIndex = i;
                    break;
                }
            }

            // The adapter is null until onViewCreated builds it, so calls before that only update
            // the index.
            if (this.fontAdapter != null) {
                this.fontAdapter.selectedIndex = this.selectedFontIndex;
                this.fontAdapter.notifyDataSetChanged();
            }

            // The bounds check skips scrolling when the list is empty, where index 0 would be out
            // of range.
            if (this.fontRecyclerView != null && this.selectedFontIndex >= 0 && this.selectedFontIndex < this.fontList.size()) {
                this.fontRecyclerView.scrollToPosition(this.selectedFontIndex);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.color_child_align_fragment, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.alignLeftView = view.findViewById(R.id.text_align_left);
        this.alignCenterView = view.findViewById(R.id.text_align_center);
        this.alignRightView = view.findViewById(R.id.text_align_right);
        this.styleNormalView = view.findViewById(R.id.text_style_normal);
        this.styleBoldView = view.findViewById(R.id.text_style_bold);
        this.styleItalicView = view.findViewById(R.id.text_style_italic);
        this.styleUnderlineView = view.findViewById(R.id.text_style_underline);
        this.alignLeftIcon = view.findViewById(R.id.ic_text_align_left);
        this.alignCenterIcon = view.findViewById(R.id.ic_text_align_center);
        this.alignRightIcon = view.findViewById(R.id.ic_text_align_right);
        this.styleNormalIcon = view.findViewById(R.id.ic_text_style_normal);
        this.styleBoldIcon = view.findViewById(R.id.ic_text_style_bold);
        this.styleItalicIcon = view.findViewById(R.id.ic_text_style_italic);
        this.styleUnderlineIcon = view.findViewById(R.id.ic_text_style_underline);
        this.lineSpacingSeekBar = view.findViewById(R.id.seek_bar_line_spacing);
        this.letterSpacingSeekBar = view.findViewById(R.id.seek_bar_letter_spacing);
        this.lineSpacingText = view.findViewById(R.id.tv_line_spacing);
        this.letterSpacingText = view.findViewById(R.id.tv_letter_spacing);
        // mode 1 handles alignment clicks, mode 0 handles style clicks
        this.alignLeftView.setOnClickListener(new AlignClickListener(this, 1));
        this.alignCenterView.setOnClickListener(new AlignClickListener(this, 1));
        this.alignRightView.setOnClickListener(new AlignClickListener(this, 1));
        this.styleNormalView.setOnClickListener(new AlignClickListener(this, 0));
        this.styleBoldView.setOnClickListener(new AlignClickListener(this, 0));
        this.styleItalicView.setOnClickListener(new AlignClickListener(this, 0));
        this.styleUnderlineView.setOnClickListener(new AlignClickListener(this, 0));

        // A maximum of 100 covers letter spacing from 0.0 to 1.0 at the ×100 scale; the
        // line-spacing bar keeps its layout maximum.
        this.letterSpacingSeekBar.setMax(100);
        // The cast truncates, so a line spacing of 2.7 shows as progress 2.
        this.lineSpacingSeekBar.setProgress((int) this.lineSpacing);
        this.letterSpacingSeekBar.setProgress(((int) (this.letterSpacing * 100.0f)));
        this.lineSpacingText.setText("" + ((int) this.lineSpacing));
        this.letterSpacingText.setText("" + ((int) (this.letterSpacing * 100.0f)));
        this.lineSpacingSeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this, 0));
        this.letterSpacingSeekBar.setOnSeekBarChangeListener(new OpacitySeekBarListener(this, 1));
        // The normal icon is always shown unselected here, whatever the current style.
        this.styleNormalIcon.setSelected(false);
        this.updateAlignmentSelection();
        this.updateBoldSelection();
        this.updateItalicSelection();
        this.styleUnderlineIcon.setSelected(this.underlined);
        this.fontRecyclerView = view.findViewById(R.id.rv_font);
        androidx.fragment.app.FragmentActivity context = this.attachedHost;
        // The list may still be empty at this point if fonts have not finished loading; the
        // broadcast fills it later.
        ArrayList fontList = this.fontList;
        int selectedFontIndex = this.selectedFontIndex;
        FontItemClickListener fontItemClickListener = new FontItemClickListener(28, this);
        this.fontAdapter = new FontListAdapter();
        this.fontAdapter.context = context;
        this.fontAdapter.items = fontList;
        this.fontAdapter.selectedIndex = selectedFontIndex;
        this.fontAdapter.listener = fontItemClickListener;
        this.fontRecyclerView.setLayoutManager(new LinearLayoutManager(this.attachedHost));
        // The animation is set before attachToRecyclerView so it is in place when the adapter
        // attaches.
        this.fontAdapter.animationResId = R.anim.fly_up;
        this.fontAdapter.attachToRecyclerView(this.fontRecyclerView, this.fontRecyclerView.getLayoutManager());
        this.fontRecyclerView.setAdapter(this.fontAdapter);
        // Called last so that updateSelectedFont finds the adapter and recycler view already
        // created.
        this.registerFontDataReceiver();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, using the same host and receiver instance.
        LocalBroadcastManager.getInstance(this.attachedHost).unregisterReceiver(this.fontDataReceiver);
        super.onDestroyView();
    }
}
