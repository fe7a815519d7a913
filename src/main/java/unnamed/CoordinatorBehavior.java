/*
 * Abstract base for CoordinatorLayout behaviors, adding a public no-argument constructor.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior extends CoordinatorLayout.Behavior {
    public CoordinatorBehavior() {
    }
}
