// Stand-in for an observer of changed tables (DispatchRunnable kind 6).
package unnamed;

import java.util.Set;

public interface InvalidationObserver {
    void onInvalidated(Set tables);
}
