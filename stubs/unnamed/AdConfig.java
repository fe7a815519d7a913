// Stand-in for the ads helper library's configuration: the values the app sets.
package unnamed;

import android.content.Context;

public final class AdConfig {
    public int interval;
    public Context context;
    public boolean enabled;
    public String fullAdId;
    public String appOpenAdId;
}
