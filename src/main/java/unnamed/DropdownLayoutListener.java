/*
 * On each layout of the observed view, recomputes the horizontal offset and width of the
 * SearchView's suggestion dropdown so that it lines up with the search plate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

public final class DropdownLayoutListener implements View.OnLayoutChangeListener {
    public final SearchView searchView;

    public DropdownLayoutListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        SearchView searchView = this.searchView;
        View searchPlate = searchView.C;
        // Nothing is adjusted while the plate's width is 0 or 1.
        if (searchPlate.getWidth() > 1) {
            AutoCompleteTextView searchSrcTextView = searchView.u;
            Resources resources = searchView.getContext().getResources();
            int platePadding = searchView.w.getPaddingLeft();
            Rect outRect = new Rect();
            boolean layoutFlag = ViewLayoutUtils.layoutFlag;
            boolean isRtl = searchView.getLayoutDirection() == 1;
            int iconOffset = 0;
            // When searchView.L is set, the dropdown is widened and shifted by the icon width plus
            // its text padding.
            if (searchView.L) {
                int dropDownItemIconWidth = resources.getDimensionPixelSize(AppDimens.abc_dropdownitem_icon_width);
                int dropDownItemIconsSpacing = resources.getDimensionPixelSize(AppDimens.abc_dropdownitem_text_padding_left);
                iconOffset = dropDownItemIconWidth + dropDownItemIconsSpacing;
            }
            // outRect receives the dropdown background's padding, and these insets are added back
            // into the width.
            searchSrcTextView.getDropDownBackground().getPadding(outRect);
            // In RTL the offset is the negative left inset; in LTR it is the plate padding minus
            // the left inset and the icon offset. Example: width 600, padding 16, insets 8 and 8
            // and no icons give offset 8 and width 600 + 8 + 8 − 16 = 600.
            searchSrcTextView.setDropDownHorizontalOffset(isRtl ? -outRect.left : platePadding - (outRect.left + iconOffset));
            searchSrcTextView.setDropDownWidth((((searchPlate.getWidth() + outRect.left) + outRect.right) + iconOffset) - platePadding);
        }
    }
}
