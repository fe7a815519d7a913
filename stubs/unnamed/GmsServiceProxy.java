// Stand-in for the Play services ads service proxy. There is no Play services here: a parcel sent
// to it is dropped.
package unnamed;

import android.os.Parcel;

public final class GmsServiceProxy implements ServiceProxy {
    @Override
    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    @Override
    public void transact(Parcel parcel, int code) {
        parcel.recycle();
    }
}
