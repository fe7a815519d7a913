// Stand-in for a library's owner of a main-thread handler (unidentified; ReceiverDispatcher kind 3).
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Owns a handler on the main thread, through which broadcast work is deferred.
 */
public class MainThreadHost {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
