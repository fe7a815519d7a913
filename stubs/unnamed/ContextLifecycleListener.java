// Stand-in for the ads SDK's listener told of its host's lifecycle (resume, pause, destroy).
package unnamed;

import android.content.Context;

public interface ContextLifecycleListener {
    void onResume(Context context);

    void onPause(Context context);

    void onDestroy(Context context);
}
