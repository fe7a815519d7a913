/*
 * Abstract hook for finding views by id and reporting readiness.
 */
package unnamed;

import android.view.View;

public abstract class ViewAccessor {
    public abstract View findViewById(int id);
    public abstract boolean isReady();
}
