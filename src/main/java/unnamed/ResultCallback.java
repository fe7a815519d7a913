/*
 * Callback interface that receives a single HashMap of results.
 */
package unnamed;

import java.util.HashMap;

public interface ResultCallback {
    void onResult(HashMap hashMap);
}
