/*
 * Keeps one process-wide list of weak references to activities; register first prunes entries
 * whose activity was collected or destroyed, then appends the new one.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app's open screens, held weakly; screens that are gone drop out on the next register.
 */
public final class ActivityRegistry {
    private static ActivityRegistry instance;
    public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }

    public final synchronized void register(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity held = iterator.next().get();
            // A cleared reference or a destroyed activity is removed through the iterator;
            // registering the same activity twice adds two entries.
            if (held == null || held.isDestroyed()) {
                iterator.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }
}
