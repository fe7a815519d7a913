/*
 * Lets a type supply its own CoordinatorLayout behavior.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorOwner {
    CoordinatorLayout.Behavior getBehavior();
}
