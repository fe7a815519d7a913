// Stand-in for AppCompat ForwardingListener's delayed runnables (disallow intercept, long press), for ForwardingTouchListener.
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * The delayed steps of a ForwardingTouchListener. Kind 0 (tap timeout) stops the anchor's parents
 * from intercepting the gesture; kind 1 (long press) starts forwarding unless the anchor is
 * disabled or handles long clicks itself.
 */
public final class ForwardingRunnable implements Runnable {
    public final ForwardingTouchListener listener;
    public final int kind;

    public ForwardingRunnable(ForwardingTouchListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        View src = listener.anchorView;
        switch (kind) {
            case 0: {
                ViewParent parent = src.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                listener.cancelPendingRunnables();
                if (!src.isEnabled() || src.isLongClickable()) {
                    return;
                }
                if (!listener.onForwardingStarted()) {
                    return;
                }
                src.getParent().requestDisallowInterceptTouchEvent(true);
                long now = SystemClock.uptimeMillis();
                MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                src.onTouchEvent(e);
                e.recycle();
                listener.isForwarding = true;
            }
        }
    }
}
