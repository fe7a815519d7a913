/*
 * Client-side Binder stub that packs factory calls into Parcels and sends each one as a numbered
 * transaction, then reads the reply into an AdManager through ParcelReplyHelper. Each method
 * writes its arguments in a fixed order that the receiving side must read in the same order.
 * Transaction codes 8, 7, 4 and 2 select the operation.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteLoaderProxy extends BinderProxyBase
{
    /**
     * Transaction 8: writes the context binder, unit id and version, then the options binder last.
     */
    public final AdManager createAdLoaderWithOptions(ContextWrapperHolder context, String unitId, int version, ContextWrapperHolder options)
        throws RemoteException
    {
        Parcel data = this.obtainParcel();
        ParcelUtils2.writeBinder(data, context);
        data.writeString(unitId);
        data.writeInt(version);
        ParcelUtils2.writeBinder(data, options);
        Parcel reply = this.transactAndRead(data, 8);
        AdManager manager = ParcelReplyHelper.readAdManager(reply);
        return manager;
    }

    public final AdManager createInterstitialAdManager(ContextWrapperHolder context, String unitId, boolean flag, long value)
        throws RemoteException
    {
        Parcel data = this.obtainParcel();
        ParcelUtils2.writeBinder(data, context);
        data.writeString(unitId);
        // The boolean goes across as an int, 1 for true and 0 for false, written between the unit
        // id and the long.
        int flagValue;
        if (flag) {
            flagValue = 1;
        } else {
            flagValue = 0;
        }
        data.writeInt(flagValue);
        data.writeLong(value);
        Parcel reply = this.transactAndRead(data, 7);
        AdManager manager = ParcelReplyHelper.readAdManager(reply);
        return manager;
    }

    /**
     * Uses the same argument layout as newAdLoader; only the transaction code differs, 4 here and
     * 2 there.
     */
    public final AdManager createBannerAdManager(ContextWrapperHolder context, String unitId, int version)
        throws RemoteException
    {
        Parcel data = this.obtainParcel();
        ParcelUtils2.writeBinder(data, context);
        data.writeString(unitId);
        data.writeInt(version);
        Parcel reply = this.transactAndRead(data, 4);
        AdManager manager = ParcelReplyHelper.readAdManager(reply);
        return manager;
    }

    public final AdManager newAdLoader(ContextWrapperHolder context, String unitId, int version)
        throws RemoteException
    {
        Parcel data = this.obtainParcel();
        ParcelUtils2.writeBinder(data, context);
        data.writeString(unitId);
        data.writeInt(version);
        Parcel reply = this.transactAndRead(data, 2);
        AdManager manager = ParcelReplyHelper.readAdManager(reply);
        return manager;
    }

    /**
     * The binder, descriptor and code are passed unchanged to BinderProxyBase.
     */
    public RemoteLoaderProxy(IBinder binder, String descriptor, int code)
    {
        super(binder, descriptor, code);
    }
}
