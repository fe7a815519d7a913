/*
 * Supplies one value on get, chosen by kind. That value is either a value extracted from a
 * holder's ad response or a slot id string taken from a request or parcel. Each string passes
 * through Providers.requireProvided before it is returned.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbvx;

public final class ValueSupplier implements DataSource {
    public final int kind;
    public final Object source;

    public ValueSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Returns null when the holder has no response.
                AdResponse response = (AdResponse) ((ResponseHolder) source).response;
                if (response != null) {
                    return response.extractValue();
                }
                return null;
            }
            case 1: {
                String value = ((SlotRequestModule) source).request.slotId;
                Providers.requireProvided(value);
                return value;
            }
            case 2: {
                String value = ((NativeSlotModule) source).request.slotId;
                Providers.requireProvided(value);
                return value;
            }
            // Any kind other than 0, 1 or 2 reads from an AdHolder's parcel.
            default: {
                String value = ((zzbvx) ((AdHolder) source).parcel).B;
                Providers.requireProvided(value);
                return value;
            }
        }
    }
}
