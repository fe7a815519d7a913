/*
 * Client side of a Binder interface. Each method writes the DESCRIPTOR token and then its
 * arguments into a Parcel, sends them to remote with a fixed transaction code, rethrows any
 * exception the other side wrote and reads an int reply. Both parcels are recycled in finally, so
 * they are released even when transact or readException throws. The write order of arguments in
 * each method must match what the receiving side reads for that code.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy implements RemoteServiceInterface {
    /**
     * Must be set before any call, since every transaction goes through it; asBinder returns it.
     */
    public IBinder remote;

    public final boolean getStatusFlag() throws RemoteException {

        Parcel parcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();

        boolean result;

        try {
            parcel.writeInterfaceToken(DESCRIPTOR);
            // Sends a constant long 0 as the sole argument after the token.
            parcel.writeLong(0);

            // Flag 0 makes this a two-way call that waits for the reply.
            remote.transact(2, parcel, resultParcel, 0);

            // readException runs before the result is read, so a remote failure surfaces as an
            // exception instead of being taken for the result.
            resultParcel.readException();

            // Any nonzero reply int is read as true.
            result = resultParcel.readInt() != 0;
            return result;
        }
        finally {
            resultParcel.recycle();
            parcel.recycle();
        }
    }

    public final boolean registerListener(CallbackInterface listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            // Ghi interface token va callback binder vao Parcel
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(listener);

            // Gui transaction code 0x00000003
            remote.transact(3, _data, _reply, 0);

            _reply.readException();
            _result = _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    /**
     * Unlike the boolean methods, the reply int is returned as it is.
     */
    public final int startWithExtras(ResultCallback callback, String id, Bundle extras) throws RemoteException {

        Parcel parcel = Parcel.obtain();
        Parcel resultParcel = Parcel.obtain();

        try {
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeStrongInterface(callback);
            parcel.writeString(id);
            ParcelUtils.writeTo(parcel, extras);

            remote.transact(8, parcel, resultParcel, 0);

            resultParcel.readException();

            return resultParcel.readInt();
        }
        finally {
            resultParcel.recycle();
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final boolean bindUri(ResultCallback callback, Uri uri) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            // Ghi interface token, callback binder va URI vao Parcel
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);

            // Ghi URI vao Parcel bang ParcelUtils helper
            ParcelUtils.writeTo(_data, uri);

            // Gui transaction code 0x00000007
            remote.transact(7, _data, _reply, 0);

            _reply.readException();
            _result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }

    /**
     * Uses the same layout as bindUri with a bundle appended, sent under a different code.
     */
    public final boolean startWithUri(ResultCallback callback, Uri uri, Bundle extras) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
            // Ghi interface token, callback binder, URI va bundle vao Parcel
            _data.writeInterfaceToken(DESCRIPTOR);
            _data.writeStrongInterface(callback);

            // Ghi URI vao Parcel bang ParcelUtils helper
            ParcelUtils.writeTo(_data, uri);

            // Ghi bundle vao Parcel bang ParcelUtils helper
            ParcelUtils.writeTo(_data, extras);

            // Gui transaction code 0x0000000b
            remote.transact(11, _data, _reply, 0);

            _reply.readException();
            _result = 0 != _reply.readInt();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
        return _result;
    }
}
