/*
 * Runs one deferred showLoading call chosen by an integer kind: kinds 0 and 1 cast the target to a
 * LoadingStateController, and any other kind reaches it through a LoadingControllerHolder's
 * controller field.
 */
package unnamed;

public final class DispatchRunnable4 implements Action {
    public final int kind;
    public final Object target;

    public DispatchRunnable4(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((LoadingStateController) obj).showLoading();
                return;
            case 1:
                ((LoadingStateController) obj).showLoading();
                return;
            default:
                ((LoadingControllerHolder) obj).controller.showLoading();
                return;
        }
    }
}
