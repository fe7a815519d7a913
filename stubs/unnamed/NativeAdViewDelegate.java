// Stand-in for the ads SDK's remote delegate of a native ad view.
package unnamed;

import android.os.RemoteException;

public interface NativeAdViewDelegate {
    void setMediaViewImageScaleType(ContextWrapperHolder scaleType) throws RemoteException;
}
