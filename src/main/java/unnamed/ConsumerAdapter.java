/*
 * Applies a stored payload to a service object, with type choosing the route: type 0 writes the
 * payload into a parcel and sends it as transaction code 5, and any other type sends a request
 * built from the payload's two fields.
 */
package unnamed;

import android.os.Parcel;

public final class ConsumerAdapter implements ServiceConsumer {
    public final int type;
    public final RequestPayload payload;

    public ConsumerAdapter(RequestPayload payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                RemoteProxy proxy = (RemoteServiceProxy) (RemoteService) obj;
                Parcel parcel = proxy.obtainParcel();
                ParcelCodec.writeValue(parcel, this.payload);
                proxy.transact(parcel, 5);
                return;
            }
            default: {
                // Any non-zero type needs the payload to be a TypedPayload, or this cast throws
                // ClassCastException.
                TypedPayload typedPayload = (TypedPayload) this.payload;
                ((PayloadService) obj).submit(new PayloadRequest(typedPayload.primary, typedPayload.secondary));
                return;
            }
        }
    }
}
