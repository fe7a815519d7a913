/*
 * Passes each ad event to the listener set held by the base class, wrapped in an AdEventCall
 * handed to forEachListener.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.Set;

public final class AdListenerSet extends ListenerSetBase implements AdListener {
  @Override
  public final void onAdEvent(zze event) {
    forEachListener(new AdEventCall(0, event));
  }

  public AdListenerSet(Set set) {
    super(set);
  }
}
