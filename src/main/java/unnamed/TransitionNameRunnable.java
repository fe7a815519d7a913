/*
 * Assigns transition names in pairs through ViewCompat: for each index below count, the source
 * view gets the source name at that index and the target view the target name at that index.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNameRunnable implements Runnable {
    public final int count;
    public final ArrayList sourceViews;
    public final ArrayList sourceNames;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    /**
     * Views and names are matched by index, so each list needs at least count entries, or get
     * throws IndexOutOfBoundsException.
     */
    public TransitionNameRunnable(int count, ArrayList sourceViews, ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public final void run() {
        for (int i = 0; i < this.count; i++) {
            View view = (View) this.sourceViews.get(i);
            String name = (String) this.sourceNames.get(i);
            WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
            ViewCompat.setTransitionName(view, name);
            ViewCompat.setTransitionName((View) this.targetViews.get(i), (String) this.targetNames.get(i));
        }
    }
}
