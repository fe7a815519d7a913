/*
 * Holds scheduled calls and invokes those that belong to a given owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SubscriberList implements Iterable {
    public final ArrayList entries = new ArrayList<>();

    public final boolean dispatch(AdWebViewContract owner) {
        // Matches are copied first so that invoked adapters can change entries without disturbing
        // the loop. Owners are compared by identity, and false means nothing matched.
        ArrayList snapshot = new ArrayList<>();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            ScheduledCall entry = (ScheduledCall) it.next();
            if (entry.owner == owner) {
                snapshot.add(entry);
            }
        }
        if (snapshot.isEmpty()) {
            return false;
        }
        Iterator it2 = snapshot.iterator();
        while (it2.hasNext()) {
            ((ScheduledCall) it2.next()).adapter.invoke();
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return entries.iterator();
    }
}
