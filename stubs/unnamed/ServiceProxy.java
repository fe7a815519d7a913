// Stand-in for a Google Play services binder proxy: builds and sends parcels.
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public interface ServiceProxy {
    Parcel obtainParcel();

    void transact(Parcel parcel, int code) throws RemoteException;
}
