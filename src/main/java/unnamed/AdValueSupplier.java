/*
 * Serves one field of the holder's ad data as a DataSource value, casting adData to zzbvx on each
 * call.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbvx;

public final class AdValueSupplier implements DataSource {
  public final AdHolder holder;

  public AdValueSupplier(AdHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object getValue() {
    return ((zzbvx) holder.adData).E;
  }
}
