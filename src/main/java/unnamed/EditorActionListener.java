package unnamed;

import android.view.View;

/**
 * The photo editor's tool bar: a tapped tool (its view's id names it) and the close button.
 */
public interface EditorActionListener {
    void onItemClick(int position, View view);

    void onClose();
}
