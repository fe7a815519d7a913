/*
 * Holds the SearchView given at construction; its focus callback has an empty body, so a focus
 * change triggers no action.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener( SearchView v ) {
        this.searchView = v;
    }

    @Override
    public final void onFocusChange( View view, boolean hasFocus ) {
        // Focus changes need no handling here.
    }
}
