package unnamed;

/**
 * The popup a ForwardingTouchListener forwards touches into: whether it shows, its list, dismissing it.
 */
public interface PopupController {
    boolean isShowing();

    void dismiss();

    PopupListView getListView();
}
