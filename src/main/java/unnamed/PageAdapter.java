/*
 * Supplies the home pager with one centred, white, 22sp text page per tip string. The pager reads
 * getCount for the page total, builds each page through instantiateItem and drops it through
 * destroyItem.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.music.photo.videos.videomaker.R;

/**
 * The pages of the older version's home pager: one short tip each.
 */
public final class PageAdapter extends PagerAdapter {
    public final Context context;
    /**
     * These string ids set the page order, and getCount reads the array's length, so adding an id
     * adds a page.
     */
    public final int[] items = {R.string.legacy_tip_1, R.string.legacy_tip_2, R.string.legacy_tip_3};

    public PageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setGravity(Gravity.CENTER);
        page.setTextSize(22f);
        page.setTextColor(context.getResources().getColor(R.color.white));
        page.setText(items[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the TextView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }
}
