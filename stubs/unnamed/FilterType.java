// Stand-in for a GPU image filter kind that makes its filter (DispatchRunnable kind 27).
package unnamed;

import android.content.Context;

public abstract class FilterType {
    public abstract ImageFilter createFilter(Context context);
}
