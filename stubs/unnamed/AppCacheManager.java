// Stand-in for the app-set-ID store of Play services (DispatchRunnable kind 19 clears an expired ID).
package unnamed;

import android.content.Context;

public final class AppCacheManager {
    public final Context context;

    public AppCacheManager(Context context) {
        this.context = context;
    }
}
