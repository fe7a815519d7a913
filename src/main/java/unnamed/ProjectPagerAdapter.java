/*
 * Pager adapter for a MusicPickerFragment with two tabs, titled from the library and device
 * strings. Each tab is a MusicListFragment given its index, the owner and a track list. Tab 0 gets
 * the owner's selectedList and tab 1 gets its musicList.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.music.photo.videos.videomaker.R;

import java.util.ArrayList;
import java.util.List;

public final class ProjectPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final MusicPickerFragment owner;

    public ProjectPagerAdapter(MusicPickerFragment owner, androidx.fragment.app.FragmentManager fm) {
        super(fm, 0);
        this.owner = owner;
    }

    @Override
    public final int getCount() {
        // Tab count. It must match the positions handled in getPageTitle and getItem.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        MusicPickerFragment owner = this.owner;
        // Positions other than 0 and 1 get an empty title.
        return position != 0 ? position != 1 ? "" : owner.getString(R.string.device) : owner.getString(R.string.library);
    }

    @Override
    public final Fragment getItem(int position) {
        MusicPickerFragment owner = this.owner;
        if (position == 0) {
            // Hands over the owner's list object itself, so the fragment sees later changes made
            // to it.
            ArrayList list = owner.selectedList;
            MusicListFragment fragment = new MusicListFragment();
            fragment.tabIndex = position;
            fragment.tracks = list;
            fragment.pickerFragment = owner;
            return fragment;
        }
        if (position == 1) {
            List list = owner.musicList;
            MusicListFragment fragment = new MusicListFragment();
            fragment.tabIndex = position;
            fragment.tracks = list;
            fragment.pickerFragment = owner;
            return fragment;
        }
        // Positions outside 0 and 1 get a blank Fragment.
        return new Fragment();
    }
}
