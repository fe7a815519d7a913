/*
 * Runnable whose kind selects one of three actions on its target. Kind 0 starts the fade-out of a
 * FastScrollHelper's show/hide animator. Kind 1 performs one auto-scroll step of a drag reorder:
 * it measures how far the dragged item overshoots the list's padded edges, scrolls by the
 * callback's adjusted amount, and reposts itself on the next animation frame until no scroll is
 * needed or nothing is selected. Any other kind casts the target to StaggeredGridLayoutManager and
 * calls its e() method.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.WeakHashMap;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FastScrollHelper scroller = (FastScrollHelper) this.target;
                // Only states 1 and 2 proceed; state 1 first cancels the running animator, and
                // every other state returns without changes.
                if (scroller.animationState == 1) {
                    scroller.showHideAnimator.cancel();
                } else if (scroller.animationState != 2) {
                    return;
                }
                scroller.animationState = 3;
                ValueAnimator valueAnimator = scroller.showHideAnimator;
                // Animates from the current value down to 0 over 500 ms, so a partly shown bar
                // fades from where it stands.
                valueAnimator.setFloatValues((float) valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();

                return;
            }
            case 1: {
                ReorderHelper reorderHelper = (ReorderHelper) this.target;
                // Nothing is being dragged, so the loop ends without reposting.
                if (reorderHelper.selected == null) {
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = reorderHelper.dragScrollStartTime;
                long elapsed = currentTimeMillis - startTime;
                // Long.MIN_VALUE marks that no auto-scroll is in progress, so elapsed time counts
                // as zero.
                if (startTime == Long.MIN_VALUE) {
                    elapsed = 0;
                }
                RecyclerView.LayoutManager layoutManager = reorderHelper.recyclerView.getLayoutManager();
                if (reorderHelper.tmpRect == null) {
                    reorderHelper.tmpRect = new Rect();
                }
                // Fills the reused tmpRect with the item's decoration insets, which are added to
                // its edges below.
                layoutManager.calculateItemDecorationsForChild(reorderHelper.selected.itemView, reorderHelper.tmpRect);
                int clampedX = 0;
                int scrollX;
                if (layoutManager.canScrollHorizontally()) {
                    int left = (int) (reorderHelper.selectedStartX + reorderHelper.dX);
                    scrollX = (left - reorderHelper.tmpRect.left) - reorderHelper.recyclerView.getPaddingLeft();
                    float dX = reorderHelper.dX;
                    // A leftward drag keeps a negative scrollX (the item is past the left
                    // padding); otherwise only a rightward drag past the right edge scrolls.
                    // Example: list width 1000, no padding or insets, item width 200 at left 850
                    // gives 200+850-1000 = 50 pixels right.
                    if (!(dX < 0.0f) || scrollX >= 0) {
                        if (dX > 0.0f) {
                            int right = (reorderHelper.selected.itemView.getWidth() + left + reorderHelper.tmpRect.right) - (reorderHelper.recyclerView.getWidth() - reorderHelper.recyclerView.getPaddingRight());
                            clampedX = right > 0 ? right : 0;
                        }
                        scrollX = clampedX;
                    }
                } else {
                    scrollX = 0;
                }
                int scrollY;
                if (layoutManager.canScrollVertically()) {
                    int top = (int) (reorderHelper.selectedStartY + reorderHelper.dY);
                    scrollY = (top - reorderHelper.tmpRect.top) - reorderHelper.recyclerView.getPaddingTop();
                    float dY = reorderHelper.dY;
                    // Same rule vertically: an upward drag keeps a negative overshoot above the
                    // top padding; a downward one scrolls by the overshoot past the bottom,
                    // clamped at zero.
                    if (!(dY < 0.0f) || scrollY >= 0) {
                        if (dY > 0.0f) {
                            scrollY = (reorderHelper.selected.itemView.getHeight() + top + reorderHelper.tmpRect.bottom) - (reorderHelper.recyclerView.getHeight() - reorderHelper.recyclerView.getPaddingBottom());
                            if (scrollY <= 0) {
                                scrollY = 0;
                            }
                        } else {
                            scrollY = 0;
                        }
                    }
                } else {
                    scrollY = 0;
                }
                if (scrollX != 0) {
                    // Each nonzero overshoot is replaced by the callback's result from the item
                    // size, the overshoot and the elapsed time.
                    scrollX = reorderHelper.callback.computeAutoScroll(reorderHelper.recyclerView, reorderHelper.selected.itemView.getWidth(), scrollX, elapsed);
                }
                if (scrollY != 0) {
                    scrollY = reorderHelper.callback.computeAutoScroll(reorderHelper.recyclerView, reorderHelper.selected.itemView.getHeight(), scrollY, elapsed);
                }
                // No scroll needed: resets the timer so the next drag to an edge starts counting
                // from zero.
                if (scrollX == 0 && scrollY == 0) {
                    reorderHelper.dragScrollStartTime = Long.MIN_VALUE;
                    return;
                }
                // First scrolling frame records the start time that later elapsed values are
                // measured from.
                if (reorderHelper.dragScrollStartTime == Long.MIN_VALUE) {
                    reorderHelper.dragScrollStartTime = currentTimeMillis;
                }
                reorderHelper.recyclerView.scrollBy(scrollX, scrollY);
                RecyclerView.ViewHolder selected = reorderHelper.selected;
                if (selected != null) {
                    // After the scroll moves items under the dragged view, the helper gets a
                    // chance to move the selection.
                    reorderHelper.moveIfNecessary(selected);
                }
                // Clears any pending scrollRunnable post, then reposts this runnable for the next
                // frame so one step runs per frame.
                reorderHelper.recyclerView.removeCallbacks(reorderHelper.scrollRunnable);
                View view = reorderHelper.recyclerView;
                WeakHashMap weakHashMap = ViewCompatHelper.viewCache;
                view.postOnAnimation(this);
                return;
            }
            default: {
                ((StaggeredGridLayoutManager) this.target).e();
                return;
            }
        }
    }
}
