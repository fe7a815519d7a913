/*
 * Handles taps on a group of text-sticker buttons by view id, changing the fragment's alignment,
 * style flags or underline state. It then refreshes the matching selection icons and pushes the
 * new value through the fragment's task callback, tagged with a ColorCallback key. When
 * taskCallback is null, the fragment state and icons still change but nothing is applied to the
 * sticker.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

import com.music.photo.videos.videomaker.R;

/**
 * Clicks of TextAlignFragment's buttons. Mode 1: the alignment buttons (left, centre, right).
 * Mode 0: the style buttons; normal clears bold, italic and underline, bold and italic toggle
 * their part of the style, underline toggles underlining. Each change goes to the fragment's
 * callback for its sticker.
 */
public final class AlignClickListener implements View.OnClickListener {
    public final TextAlignFragment fragment;
    public final int mode;

    public AlignClickListener(TextAlignFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        TextAlignFragment f = this.fragment;
        int id = v.getId();
        // Any mode other than 1 is treated as the style group.
        switch (this.mode) {
            case 1: {
                if (id == R.id.text_align_left) {
                    f.alignment = Layout.Alignment.ALIGN_NORMAL;
                } else if (id == R.id.text_align_right) {
                    f.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                } else {
                    f.alignment = Layout.Alignment.ALIGN_CENTER;
                }
                f.updateAlignmentSelection();
                if (f.taskCallback != null) {
                    f.taskCallback.apply(ColorCallback.ALIGNMENT, f.textSticker, f.alignment);
                }
                return;
            }
            default: {
                // Underline is not part of styleFlags, so it is handled separately and returns
                // early without touching the bold or italic icons.
                if (id == R.id.text_style_underline) {
                    f.underlined = !f.underlined;
                    f.styleUnderlineIcon.setSelected(f.underlined);
                    if (f.taskCallback != null) {
                        f.taskCallback.apply(ColorCallback.UNDERLINE, f.textSticker, f.underlined);
                    }
                    return;
                }
                if (id == R.id.text_style_bold) {
                    // XOR toggles one bit. With BOLD 1 and ITALIC 2, flags of 1 (bold) become 3
                    // (bold italic) after an italic tap, and 2 after another bold tap.
                    f.styleFlags ^= Typeface.BOLD;
                } else if (id == R.id.text_style_italic) {
                    f.styleFlags ^= Typeface.ITALIC;
                } else {
                    // Any other id is the normal button. It sends UNDERLINE false before the
                    // FONT_STYLE update below.
                    f.styleFlags = Typeface.NORMAL;
                    f.underlined = false;
                    f.styleUnderlineIcon.setSelected(false);
                    if (f.taskCallback != null) {
                        f.taskCallback.apply(ColorCallback.UNDERLINE, f.textSticker, false);
                    }
                }
                // Both icons are refreshed because the normal button can clear both bits at once.
                f.updateBoldSelection();
                f.updateItalicSelection();
                if (f.taskCallback != null) {
                    f.taskCallback.apply(ColorCallback.FONT_STYLE, f.textSticker, f.styleFlags);
                }
                return;
            }
        }
    }
}
