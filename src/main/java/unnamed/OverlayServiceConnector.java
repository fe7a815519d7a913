/*
 * Holds what binding to a service through bindIntent needs: the context, callbacks, a
 * ServiceBinder2 built around this connector, and fields for the bound service, its listener, the
 * bound flag and a list of pending tasks. post runs work on the Handler supplied by
 * handlerProvider, wrapping each runnable in a PostRunnable together with this connector.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IInterface;

import java.util.ArrayList;

public final class OverlayServiceConnector {

  public final Context context;
  public final ServiceCallbacks callbacks;
  public final HandlerProvider handlerProvider;
  public final String tag;
  public final Intent bindIntent;
  public final ServiceBinder2 serviceBinder;
  public IInterface service;
  public ServiceListener serviceListener;
  public boolean bound;
  public final ArrayList pendingTasks;

  public OverlayServiceConnector(Context context, ServiceCallbacks callbacks, Intent bindIntent) {
    this.pendingTasks = new ArrayList();
    this.context = context;
    this.callbacks = callbacks;
    this.tag = "OverlayDisplayService";
    this.bindIntent = bindIntent;
    // The Handler is fetched from this provider on every post, not taken here in the constructor.
    this.handlerProvider = LocalBroadcaster.memoize(new VideoTaskCallback());
    this.serviceBinder = new ServiceBinder2(this);
  }

  public final void post(Runnable runnable) {
    ((Handler) this.handlerProvider.get()).post(new PostRunnable(this, runnable, 0));
  }
}
