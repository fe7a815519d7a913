// Stand-in for the ads SDK's flags used by its content fetch (DispatchRunnable kind 18): off, nothing is fetched.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdFlags {
    public static final AtomicBoolean fetchContent = new AtomicBoolean(false);
}
