/*
 * Dispatches ListenerCall codes to its listener set: code 2 for showLoading and code 5 for
 * showError.
 */
package unnamed;

import java.util.Set;

public final class LoadingStateController extends ListenerSetBase {
    public final void showLoading() {
        dispatch(new ListenerCall(2));
    }

    public final void showError() {
        dispatch(new ListenerCall(5));
    }

    public LoadingStateController(Set hostListener) {
        super(hostListener);
    }
}
