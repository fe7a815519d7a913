/*
 * Callbacks for a changed index, a view attached at an index, and a removed index.
 */
package unnamed;

import android.view.View;

public interface ViewIndexListener {
    void onIndexChanged(int index);

    void onViewAttached(int index, View view);

    void onIndexRemoved(int index);
}
