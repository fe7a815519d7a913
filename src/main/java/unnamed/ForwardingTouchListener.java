/*
 * Turns a drag that starts on an anchor view into touch events for a popup's list. While not
 * forwarding, onTouch passes events to onTouchObserved, which records the down pointer, posts two
 * ForwardingRunnable callbacks and reports a move that leaves the anchor's bounds plus touch slop.
 * If the subclass's onForwardingStarted also agrees, the anchor gets a synthetic cancel and
 * isForwarding is set. From then on onTouchForwarded maps each event into the list's coordinates
 * and passes it on with the saved pointer id, until the list declines it or an up or cancel
 * arrives.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForwardingTouchListener
    implements View.OnTouchListener, View.OnAttachStateChangeListener {
  public final View anchorView;
  public ForwardingRunnable longPressRunnable;
  public final int[] location;
  public final float touchSlop;
  /**
   * Chooses which of the two paths onTouch takes; it is cleared on detach and whenever a forwarded
   * gesture ends.
   */
  public boolean isForwarding;
  public ForwardingRunnable tapRunnable;
  public final int tapTimeout;
  public final int longPressTimeout;
  /**
   * Pointer id captured on the down event, and -1 after detach; it is used to find that pointer in
   * later moves and is passed to the list with every forwarded event.
   */
  public int activePointerId;

  public abstract boolean onForwardingStarted();

  public abstract PopupController getPopup();

  public ForwardingTouchListener(View anchorView) {
    this.location = new int[2];
    this.anchorView = anchorView;
    anchorView.setLongClickable(true);
    anchorView.addOnAttachStateChangeListener(this);
    this.touchSlop =
        (float) ViewConfiguration.get(anchorView.getContext()).getScaledTouchSlop();
    this.tapTimeout = ViewConfiguration.getTapTimeout();
    // Midpoint of the tap and long-press timeouts; for example, 100 ms and 500 ms give 300 ms.
    this.longPressTimeout =
        (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
  }

  public final void onViewAttachedToWindow(View v) {
  }

  /**
   * Resets to the observing state so a later attach starts fresh, and drops the pending tap
   * callback.
   */
  public final void onViewDetachedFromWindow(View v) {
    this.isForwarding = false;
    this.activePointerId = -1;
    if (this.tapRunnable != null) {
      this.anchorView.removeCallbacks(this.tapRunnable);
    }
  }

  /**
   * Called by onTouch only after the list declines an event; returning true ends forwarding, so an
   * override returning false keeps the gesture forwarded.
   */
  public boolean dismissPopup() {
    PopupController popup = this.getPopup();
    if (popup != null && popup.isShowing()) {
      popup.dismiss();
    }

    return true;
  }

  public final boolean onTouch(View v, MotionEvent event) {
    boolean wasForwarding = this.isForwarding;
    boolean forwarding;
    if (wasForwarding) {
      // Because of short-circuit evaluation, dismissPopup runs only when onTouchForwarded returns
      // false.
      forwarding = this.onTouchForwarded(event) || !this.dismissPopup();
    } else {
      forwarding = this.onTouchObserved(event) && this.onForwardingStarted();
      if (forwarding) {
        // Send a cancel event so the anchor view drops its own touch handling
        long now = SystemClock.uptimeMillis();
        // Action 3 is MotionEvent.ACTION_CANCEL, placed at 0,0 with no meta state; the event is
        // recycled right after the anchor handles it.
        MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
        this.anchorView.onTouchEvent(e);
        e.recycle();
      }
    }

    this.isForwarding = forwarding;
    // The event that ends forwarding is still reported as consumed, because wasForwarding keeps
    // the result true.
    return forwarding || wasForwarding;
  }

  private boolean onTouchForwarded(MotionEvent event) {
    View src = this.anchorView;
    PopupController popup = this.getPopup();
    if (popup != null && popup.isShowing()) {
      PopupListView dst = popup.getListView();
      if (dst != null && dst.isShown()) {
        // A copy is moved so the caller's event keeps its coordinates: first from anchor-local to
        // screen, then to list-local. With the anchor at screen (10, 200), the list at (10, 260)
        // and a touch at (5, 70), the result is (5, 10).
        MotionEvent dstEvent = MotionEvent.obtainNoHistory(event);
        // The shared array is overwritten by each getLocationOnScreen call, so the first offset
        // must be applied before the second call.
        int[] location = this.location;
        src.getLocationOnScreen(location);
        dstEvent.offsetLocation((float) location[0], (float) location[1]);
        dst.getLocationOnScreen(location);
        dstEvent.offsetLocation((float) (-location[0]), (float) (-location[1]));
        boolean handled = dst.forwardTouchEvent(dstEvent, this.activePointerId);
        dstEvent.recycle();
        int action = event.getActionMasked();
        // Up (1) and cancel (3) end forwarding even when the list handled them.
        return handled && (action != 1 && action != 3);
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  private boolean onTouchObserved(MotionEvent event) {
    View src = this.anchorView;
    if (!src.isEnabled()) {
      return false;
    } else {
      switch (event.getActionMasked()) {
        case 0:
          this.activePointerId = event.getPointerId(0);
          if (this.tapRunnable == null) {
            this.tapRunnable = new ForwardingRunnable(this, 0);
          }

          // Both callbacks are posted on the anchor so that cancelPendingRunnables can remove them
          // through the same view; each runnable is created once and then reused.
          src.postDelayed(this.tapRunnable, (long) this.tapTimeout);
          if (this.longPressRunnable == null) {
            this.longPressRunnable = new ForwardingRunnable(this, 1);
          }

          src.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
          return false;
        case 1:
        case 3:
          this.cancelPendingRunnables();
          return false;
        case 2:
          // A move that lacks the recorded pointer returns false and leaves both callbacks posted.
          int activePointerIndex = event.findPointerIndex(this.activePointerId);
          if (activePointerIndex >= 0) {
            float x = event.getX(activePointerIndex);
            float y = event.getY(activePointerIndex);
            float slop = this.touchSlop;
            // Observing continues while the pointer stays within the view grown by slop on every
            // side; with width 100 and slop 8, x from -8 up to just under 108 counts as inside.
            if (x >= -slop && y >= -slop && x < (float) (src.getRight() - src.getLeft()) + slop && y < (float)
                (src.getBottom() - src.getTop()) + slop) {
              return false;
            }

            this.cancelPendingRunnables();
            // Once the pointer leaves, the parent is told not to intercept, so this view keeps
            // getting the rest of the gesture.
            src.getParent().requestDisallowInterceptTouchEvent(true);
            return true;
          }

          return false;
        default:
          return false;
      }
    }
  }

  public final void cancelPendingRunnables() {
    if (this.longPressRunnable != null) {
      this.anchorView.removeCallbacks(this.longPressRunnable);
    }

    if (this.tapRunnable != null) {
      this.anchorView.removeCallbacks(this.tapRunnable);
    }
  }
}
