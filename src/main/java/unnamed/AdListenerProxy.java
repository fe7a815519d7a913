/*
 * Receives ad callbacks and either forwards each one to a delegate proxy, when one is set, or
 * passes it to one of six atomic listener slots through LocalBroadcaster.dispatch. Each event is
 * wrapped in a notifier object that carries a numeric event code. Every forwarding method checks
 * the delegate first, so once setDelegate installs a target, this instance's own slots get nothing
 * from those methods. activate also sets the loader factory's status to 1 and refreshes it under
 * the factory's lock before it notifies. Three callbacks do nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzu;

import java.util.concurrent.atomic.AtomicReference;

public final class AdListenerProxy
        implements AdListener, AdLifecycleListener, DelegateTarget, AdEventListener, AdStatusListener, AdCallback, AdEventReceiver {
    /**
     * Each slot holds the listener that a group of events is dispatched to; the constructor
     * creates all six empty.
     */
    public final AtomicReference requestListener;
    public final AtomicReference activationListener;
    public final AtomicReference eventListener;
    public final AtomicReference leftAppListener;
    public final AtomicReference lifecycleListener;
    public final AtomicReference sizeListener;

    // Used when this listener is a proxy.
    public AdListenerProxy delegate;

    // Used when this listener directly handles events.
    public final AdLoaderListener connector;

    public AdListenerProxy(AdLoaderListener listener) {
        this.requestListener = new AtomicReference();
        this.activationListener = new AtomicReference();
        this.eventListener = new AtomicReference();
        this.leftAppListener = new AtomicReference();
        this.lifecycleListener = new AtomicReference();
        this.sizeListener = new AtomicReference();
        this.delegate = null;
        this.connector = listener;
    }

    @Override
    public final void onAdClosed() {
        // The field is read once into a local, so the null check and the call use the same value
        // even if setDelegate runs in between.
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdClosed();
            return;
        }

        LocalBroadcaster.dispatch(this.lifecycleListener, new ListenerNotifier(5));
    }

    @Override
    public final void onAdFailedWithError(zze error) {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdFailedWithError(error);
            return;
        }

        LocalBroadcaster.dispatch(this.eventListener, new AdEvent(9, error));
    }

    @Override
    public final void onAdImpression() {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdImpression();
            return;
        }

        LocalBroadcaster.dispatch(this.lifecycleListener, new ListenerNotifier(0));
    }

    @Override
    public final void onAdLeftApp() {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdLeftApp();
            return;
        }

        LocalBroadcaster.dispatch(this.leftAppListener, new ListenerNotifier(4));
    }

    @Override
    public final void onAdRequestFailed(zze error) {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdRequestFailed(error);
            return;
        }

        // A request failure is dispatched twice to the same slot with the same error, first with
        // code 10 and then with code 11.
        LocalBroadcaster.dispatch(this.requestListener, new AdEvent(10, error));
        LocalBroadcaster.dispatch(this.requestListener, new AdEvent(11, error));
    }

    @Override
    public final void onAdStarted() {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdStarted();
            return;
        }

        LocalBroadcaster.dispatch(this.eventListener, new ListenerNotifier(1));
    }

    @Override
    public final void setDelegate(DelegateTarget target) {
        // A target that is not an AdListenerProxy throws ClassCastException; passing null clears
        // delegation and restores local dispatch.
        this.delegate = (AdListenerProxy)target;
    }

    public final void activate() {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.activate();
            return;
        }

        // With no loader entry the factory step is skipped and only the two notifications are
        // sent.
        if(this.connector.loaderEntry != null) {
            AdLoaderFactory factory = (AdLoaderFactory)this.connector.loaderEntry.payload;
            // Locking the factory keeps the status change and the refresh together with respect to
            // other code that locks the same factory.
            synchronized(factory) {
                factory.status = 1;
                factory.refresh();
            }
        }

        // The activation slot is notified with code 2 before the event slot gets code 3.
        LocalBroadcaster.dispatch(this.activationListener, new ListenerNotifier(2));
        LocalBroadcaster.dispatch(this.eventListener, new ListenerNotifier(3));
    }

    public final void registerPending(AdRequestParams params) {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.registerPending(params);
            return;
        }

        LocalBroadcaster.dispatch(this.requestListener, new ParamEventNotifier(28, params));
    }

    @Override
    public final void onAdLoaded() {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdLoaded();
            return;
        }

        // A load sends lifecycle code 6, then actions 28 and 29 to the event slot, in that order.
        LocalBroadcaster.dispatch(this.lifecycleListener, new ListenerNotifier(6));
        LocalBroadcaster.dispatch(this.eventListener, new ActionNotifier(28));
        LocalBroadcaster.dispatch(this.eventListener, new ActionNotifier(29));
    }

    @Override
    public final void onAdSizeChanged(zzu adSize) {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdSizeChanged(adSize);
            return;
        }

        LocalBroadcaster.dispatch(this.sizeListener, new SizeNotifier(adSize, 5));
    }

    @Override
    public final void onAdFailedWithCode(int code) {
        AdListenerProxy proxy = this.delegate;
        if(proxy != null) {
            proxy.onAdFailedWithCode(code);
            return;
        }

        // The caller's code is passed through unchanged, together with the fixed code 6.
        LocalBroadcaster.dispatch(this.lifecycleListener, new IntEventNotifier(code, 6));
    }

    /**
     * These three events are neither dispatched nor forwarded, even when a delegate is set.
     */
    @Override
    public final void onAdClicked() {}

    @Override
    public final void onAdOpened() {}

    @Override
    public final void onAdCompleted() {}

}
