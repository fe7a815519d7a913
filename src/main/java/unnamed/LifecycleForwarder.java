/*
 * Forwards context resume, pause and destroy callbacks to a pausable view, with destroy calling
 * its destroy method. A null target makes each callback a no-op, and the context argument is never
 * read.
 */
package unnamed;

import android.content.Context;

public final class LifecycleForwarder implements ContextLifecycleListener {
    public final PausableView target;

    public LifecycleForwarder(PausableView target) {
        this.target = target;
    }

    @Override
    public final void onResume(Context context) {
        PausableView target = this.target;
        if (target != null) {
            target.onResume();
        }
    }

    @Override
    public final void onPause(Context context) {
        PausableView target = this.target;
        if (target != null) {
            target.onPause();
        }
    }

    @Override
    public final void onDestroy(Context context) {
        PausableView target = this.target;
        if (target != null) {
            target.destroy();
        }
    }
}
