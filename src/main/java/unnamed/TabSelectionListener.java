/*
 * Keeps MusicPickerFragment in step with its tabs. Entering or leaving a tab drops focus, which
 * hides the keyboard. Entering a tab also refreshes the selected count for that tab's position.
 * Reselecting the current tab does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs of MusicPickerFragment: switching page hides the keyboard and refreshes the page shown.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final MusicPickerFragment picker;

    public TabSelectionListener(MusicPickerFragment picker) {
        this.picker = picker;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        picker.hideFragmentFocus();
        picker.refreshSelectedCount(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        picker.hideFragmentFocus();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
