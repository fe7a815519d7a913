// Stand-in for AppCompat's DropDownListView, the popup's list a ForwardingTouchListener forwards into.
package unnamed;

import android.view.MotionEvent;

/**
 * The list inside a popup that takes touches forwarded from the anchor view.
 */
public interface PopupListView {
    boolean isShown();

    void getLocationOnScreen(int[] location);

    /**
     * Handles an event forwarded in list coordinates for the given pointer; true while it keeps
     * taking the gesture.
     */
    boolean forwardTouchEvent(MotionEvent event, int activePointerId);
}
