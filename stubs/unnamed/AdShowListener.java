// Stand-in for the ads SDK's "show this ad" interface.
package unnamed;

import android.content.Context;

public interface AdShowListener {
    void showAd(boolean immersive, Context context, AdOptions options) throws AdShowException;
}
