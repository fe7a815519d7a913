package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of the slideshow editor's tools, in tab order: transition, frame, effect, music,
 * sticker, text, edit. The editor sets the callbacks before the pages are made.
 */
public final class ControlPagerAdapter extends FragmentPagerAdapter {
    public static final int PAGE_COUNT = 7;

    /** Told the transition picked on the transition page. */
    public PositionListener transitionCallback;
    /** The editor link of the music and edit pages. */
    public EditorHost editorHost;
    /** Told the sticker picked in the sticker picker. */
    public ValueCallback stickerCallback;

    public ControlPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                ControlTransitionFragment fragment = new ControlTransitionFragment();
                fragment.listener = transitionCallback;
                return fragment;
            }
            case 1:
            case 2: {
                ControlEffectFragment fragment = new ControlEffectFragment();
                // mode 1 lists frames, mode 0 effects
                fragment.mode = position == 1 ? 1 : 0;
                return fragment;
            }
            case 3: {
                ControlMusicFragment fragment = new ControlMusicFragment();
                fragment.musicPlayer = editorHost != null ? new PlayerHost(editorHost.mainFragment) : null;
                return fragment;
            }
            case 4:
            case 5: {
                ControlStickerFragment fragment = new ControlStickerFragment();
                fragment.stickerType = position == 4 ? 0 : 1;
                fragment.host = editorHost != null ? editorHost.mainFragment : null;
                fragment.stickerCallback = stickerCallback;
                return fragment;
            }
            default: {
                ImagePickerFragment fragment = new ImagePickerFragment();
                fragment.host = editorHost;
                return fragment;
            }
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
