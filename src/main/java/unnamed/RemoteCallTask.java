/*
 * Sends one request to a bound remote service by writing a result listener into a parcel from the
 * service binder and transacting it with a code chosen by opCode. On failure, it hands the
 * listener null instead. Every branch reads the holder's service at call time and passes it
 * through ColorCallback.checkNotNull before building the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteCallTask extends BaseTask3 {
    /**
     * Picks the transaction code: 0 sends 21, 1 sends 19, 2 sends 22, 3 sends 16, and any other
     * value sends 17.
     */
    public final int opCode;
    public final ClientHolder holder;
    /**
     * The same listener is written into the outgoing parcel and is the target of setValue(null) on
     * failure.
     */
    public final ResultListener listener;

    public RemoteCallTask(ClientHolder clientHolder, ResultListener resultListener, int i) {
        super(clientHolder, true);
        this.opCode = i;
        this.holder = clientHolder;
        this.listener = resultListener;
    }

    // Sends the listener to the bound service; the op code picks the transaction code.
    @Override
    public final void sendRequest() throws RemoteException {
        int i = this.opCode;
        ResultListener resultListener = this.listener;
        switch (i) {
            case 0: {
                // The binder is taken from the holder when the request is sent, not when the task
                // is built.
                ServiceBinder serviceBinder = this.holder.service;
                ColorCallback.checkNotNull(serviceBinder);
                Parcel parcel = ((RemoteBinder) serviceBinder).obtainParcel();
                // The listener binder is the only value written, so the service gets no other
                // arguments.
                ParcelUtils.writeBinder(parcel, resultListener);
                ((RemoteBinder) serviceBinder).transact(parcel, 21);
                break;
            }
            case 1: {
                ServiceBinder serviceBinder2 = this.holder.service;
                ColorCallback.checkNotNull(serviceBinder2);
                Parcel parcel2 = ((RemoteBinder) serviceBinder2).obtainParcel();
                ParcelUtils.writeBinder(parcel2, resultListener);
                ((RemoteBinder) serviceBinder2).transact(parcel2, 19);
                break;
            }
            case 2: {
                ServiceBinder serviceBinder3 = this.holder.service;
                ColorCallback.checkNotNull(serviceBinder3);
                Parcel parcel3 = ((RemoteBinder) serviceBinder3).obtainParcel();
                ParcelUtils.writeBinder(parcel3, resultListener);
                ((RemoteBinder) serviceBinder3).transact(parcel3, 22);
                break;
            }
            case 3: {
                ServiceBinder serviceBinder4 = this.holder.service;
                ColorCallback.checkNotNull(serviceBinder4);
                Parcel parcel4 = ((RemoteBinder) serviceBinder4).obtainParcel();
                ParcelUtils.writeBinder(parcel4, resultListener);
                ((RemoteBinder) serviceBinder4).transact(parcel4, 16);
                break;
            }
            // Negative op codes and codes above 3 both land here and go out as transaction 17.
            default: {
                ServiceBinder serviceBinder5 = this.holder.service;
                ColorCallback.checkNotNull(serviceBinder5);
                Parcel parcel5 = ((RemoteBinder) serviceBinder5).obtainParcel();
                ParcelUtils.writeBinder(parcel5, resultListener);
                ((RemoteBinder) serviceBinder5).transact(parcel5, 17);
                break;
            }
        }
    }

    @Override
    public final void notifyFailure() {
        int i = this.opCode;
        ResultListener resultListener = this.listener;
        // Every op code has the same outcome: the listener receives null.
        switch (i) {
            case 0:
                resultListener.setValue(null);
                break;
            case 1:
                resultListener.setValue(null);
                break;
            case 2:
                resultListener.setValue(null);
                break;
            case 3:
                resultListener.setValue(null);
                break;
            default:
                resultListener.setValue(null);
                break;
        }
    }
}
