// Stand-in for Play services' parcel writer of request objects.
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzfqu;

public final class ParcelUtils {
    public static void writeParcelable(Parcel parcel, zzfqu request) {
        parcel.writeInt(request.version);
        parcel.writeString(String.valueOf(request.payload));
    }
}
