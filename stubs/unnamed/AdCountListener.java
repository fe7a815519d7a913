// Stand-in for the ad listener of the splash's native preload: keeps the last load failure.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class AdCountListener {
    public final AtomicInteger loaded;
    public int lastErrorCode = -1;

    public AdCountListener(AtomicInteger loaded) {
        this.loaded = loaded;
    }

    public final void onAdFailedToLoad(int errorCode) {
        lastErrorCode = errorCode;
    }
}
