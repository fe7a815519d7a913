/*
 * Adapter that lets SearchView receive both kinds of window-insets callback: each one is forwarded
 * to a static SearchView method together with the held view.
 */
package unnamed;

import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements WindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final ViewInsets onApplyWindowInsets(View view, ViewInsets windowInsets) {
        return SearchView.e(this.searchView, view, windowInsets);
    }

    @Override
    public final ViewInsets onApplyWindowInsets(View view, ViewInsets windowInsets, ViewUtils.RelativePadding relativePadding) {
        return SearchView.a(this.searchView, view, windowInsets, relativePadding);
    }
}
