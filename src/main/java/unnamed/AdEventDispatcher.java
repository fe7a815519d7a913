/*
 * Adapts ad callbacks to the listener set: each callback builds a notifier carrying a numeric
 * event code, plus the reward item for rewards, and hands it to the inherited dispatch.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbwv;

import java.util.Set;

/**
 * Propagates ad events to the set of listeners passed to the constructor.
 */
public final class AdEventDispatcher extends ListenerSetBase implements AdEventListener {
  public AdEventDispatcher(Set eventListeners) {
    super(eventListeners);
  }

  @Override
  public final synchronized void onAdClosed() {
    dispatch(new SimpleEventNotifier(27));
  }

  @Override
  public final void onAdLeftApplication() {
    dispatch(new SimpleEventNotifier(28));
  }

  @Override
  public final void onRewarded(zzbwv rewardItem) {
    dispatch(new ParamEventNotifier(5, rewardItem));
  }
}
