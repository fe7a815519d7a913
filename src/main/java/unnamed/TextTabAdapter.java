/*
 * Builds a tab fragment only when the pager asks for that position, reading the owner's sticker at
 * that moment. The owner must be a TextStickerFragment, or getItem throws ClassCastException. The
 * colour and border tabs report through a FragmentHolder that wraps this adapter, while the font,
 * background and art tabs get owner.listener directly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alnerio.ex.textsticker.TextSticker;

/**
 * The tabs of the text sticker editor: 0 colour, 1 font (font, alignment, style, spacing),
 * 2 border, 3 background, 4 text art. Each tab is handed the sticker and the editor's callback.
 */
public final class TextTabAdapter extends FragmentPagerAdapter {
    public final BaseFragment fragment;
    public final String[] titles;

    public TextTabAdapter(BaseFragment fragment, FragmentManager manager, String[] titles) {
        // Only the visible page is resumed; the other pages stop at the started state.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragment = fragment;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TextStickerFragment owner = (TextStickerFragment) this.fragment;
        // Read when the tab is created. Later sticker changes reach existing tabs through
        // TextStickerFragment.setSticker, not through this method.
        TextSticker sticker = owner.sticker;
        switch (position) {
            case 0: {
                TextStyleFragment colorFragment = new TextStyleFragment();
                colorFragment.textSticker = sticker;
                colorFragment.listener = new FragmentHolder(this);
                return colorFragment;
            }
            case 1: {
                TextAlignFragment alignFragment = new TextAlignFragment();
                alignFragment.textSticker = sticker;
                alignFragment.taskCallback = owner.listener;
                // With no sticker, the font tab keeps its own field defaults.
                if (sticker != null) {
                    alignFragment.alignment = sticker.getAlignment();
                    alignFragment.styleFlags = sticker.getFontStyle();
                    alignFragment.underlined = sticker.isUnderline();
                    alignFragment.lineSpacing = sticker.getLineSpacingExtra();
                    alignFragment.letterSpacing = sticker.getLetterSpacing();
                }
                return alignFragment;
            }
            case 3: {
                TextEditFragment backgroundFragment = new TextEditFragment();
                backgroundFragment.textSticker = sticker;
                backgroundFragment.listener = owner.listener;
                return backgroundFragment;
            }
            case 4: {
                TextOptionsFragment artFragment = new TextOptionsFragment();
                artFragment.textSticker = sticker;
                artFragment.listener = owner.listener;
                return artFragment;
            }
            // Position 2, and any position not listed above, builds the border tab.
            default: {
                NativeAdRateFragment borderFragment = new NativeAdRateFragment();
                borderFragment.textSticker = sticker;
                borderFragment.listener = new FragmentHolder(this);
                // Border width is copied only when the sticker has a border colour; otherwise
                // progress keeps its default.
                if (sticker != null && sticker.getBorderColorItem() != null) {
                    borderFragment.progress = sticker.getBorderWidth();
                }
                return borderFragment;
            }
        }
    }

    @Override
    public int getCount() {
        // The count follows the titles array, not the cases of getItem. With fewer than five
        // titles, some tabs never appear.
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
