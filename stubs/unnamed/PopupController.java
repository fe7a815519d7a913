// Stand-in for AppCompat's ShowableListMenu, the popup a ForwardingTouchListener forwards into.
package unnamed;

/**
 * The popup a ForwardingTouchListener forwards touches into: whether it shows, its list, dismissing it.
 */
public interface PopupController {
    boolean isShowing();

    void dismiss();

    PopupListView getListView();
}
