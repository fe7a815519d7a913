// Stand-in for a library's consumer of a broadcast intent (unidentified; ReceiverDispatcher kind 1).
package unnamed;

import android.content.Intent;

/**
 * Takes a broadcast intent handed on by a ReceiverDispatcher of kind 1.
 */
public interface IntentConsumer {
    void handleIntent(Intent intent);
}
