// Stand-in for a cleaner of collected references (DispatchRunnable kind 10 loops on its queue).
package unnamed;

import java.lang.ref.ReferenceQueue;

public abstract class ReferenceCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public abstract void cleanup(TrackedReference reference);
}
