// Stand-in for a Play services remote service interface that a binder stub implements; no calls pass through it here.
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
