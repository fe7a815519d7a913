// Stand-in for the ads SDK's preload task base: what one preload of an ad unit needs.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.ClientApi;
import com.google.android.gms.ads.internal.client.zzft;

import java.util.concurrent.ScheduledExecutorService;

public abstract class AdLoadTaskBase {
    public final ClientApi client;
    public final Context context;
    public final int timeoutMs;
    public final AdRequestParams tracker;
    public final zzft placement;
    public final BinderProxy2 network;
    public final ScheduledExecutorService executor;
    public final AdLoadListener listener;
    public final AdCallback callback;
    public final AdCallbackHolder callbackHolder = new AdCallbackHolder();
    public int blockId;

    public AdLoadTaskBase(ClientApi client, Context context, int timeoutMs, AdRequestParams tracker, zzft placement, BinderProxy2 network, ScheduledExecutorService executor, AdLoadListener listener, AdCallback callback) {
        this.client = client;
        this.context = context;
        this.timeoutMs = timeoutMs;
        this.tracker = tracker;
        this.placement = placement;
        this.network = network;
        this.executor = executor;
        this.listener = listener;
        this.callback = callback;
    }

    public abstract AdResultFuture loadAd();
}
