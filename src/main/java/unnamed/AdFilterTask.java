/*
 * Serves one of two jobs through shared, loosely typed fields: filtering a bitmap, or loading an
 * ad for a named unit. The bitmap constructor stores the filters in adObject and key and the
 * bitmap in source. applyFilter then copies the bitmap, runs the combined filters and leaves the
 * output in result. The ad constructor stores the request data; loadAd builds a manager, attaches
 * a listener that reports to the callback and starts the load. scheduleLoad wraps this task in an
 * IndexedCallable, subscribes on the background scheduler and observes on the main scheduler with
 * a FilterResultObserver.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.client.zzy;

import java.util.ArrayList;

public final class AdFilterTask{
	public final Context context;
	/**
	 * The Bitmap in the filter role, or the AdRequestInfo in the ad role.
	 */
	public final Object source;
	public final int requestType;
    /**
     * The extra FilterGroup in the filter role, or the ad unit name in the ad role.
     */
    public final Object key;
    public Object callback;
    /**
     * The filtered bitmap after applyFilter, or the AdapterRegistry handed to the manager request
     * in the ad role.
     */
    public Object result;
    public java.lang.Object config;
    /**
     * A single filter or a FilterGroup in the filter role; in the ad role it holds the AdManager
     * that loadAd created.
     */
    public java.lang.Object adObject;

    /**
     * Ad role: sets up a fresh AdapterRegistry and the shared AnalyticsLogger that builds the
     * request in loadAd.
     */
    public AdFilterTask(Context context, String name, AdRequestInfo lc, int servant, LoadCallback callback) {
        this.result = new AdapterRegistry();
        this.context = context;
        this.key = name;
        this.source = lc;
        this.requestType = servant;
        this.callback = callback;
        this.config = AnalyticsLogger.INSTANCE;
    }

    /**
     * Filter role: requestType is fixed at 0 and the ad-only fields stay null.
     */
    public AdFilterTask(final androidx.fragment.app.j application, final ImageFilter adFilter, final FilterGroup feedFilter, final Bitmap bitmap) {
        this.result = null;
        this.config = null;
        this.context = application;
        this.adObject = adFilter;
        this.key = feedFilter;
        this.source = bitmap;
        this.requestType = 0;
    }

    /**
     * Returns "Fails" when there is no filter at all, or when the bitmap is null, recycled or
     * cannot be copied; otherwise it returns "Filter Adjust" with the output in result.
     */
    public final String applyFilter() {
        if ((ImageFilter) this.adObject == null && (FilterGroup) this.key == null) {
            this.result = null;
            return "Fails";
        }
        final Bitmap bitmap = (Bitmap) this.source;
        if (bitmap == null) {
            this.result = null;
            return "Fails";
        }
        if (bitmap.isRecycled()) {
            return "Fails";
        }
        // Filters run on a mutable ARGB_8888 copy, so the caller's bitmap is left unchanged.
        final Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap2 == null) {
            this.result = null;
            return "Fails";
        }
        // Flattens all filters in order: for example, one ImageFilter in adObject plus a key group
        // of two filters gives a list of three.
        final ArrayList<ImageFilter> list = new ArrayList<ImageFilter>();
        if (this.adObject != null) {
            if (this.adObject instanceof FilterGroup) {
                list.addAll(((FilterGroup) this.adObject).filters);
            }
            else {
                list.add((ImageFilter) this.adObject);
            }
        }
        if (this.key != null) {
            list.addAll(((FilterGroup) this.key).filters);
        }
        // If every group is empty, the unfiltered copy itself becomes the result.
        this.result = ((list.size() > 0) ? Preconditions.applyFilter(bitmap2, new FilterGroup(list)) : bitmap2);
        return "Filter Adjust";
    }

    public final void loadAd() {
        final AdRequestInfo requestInfo = (AdRequestInfo)this.source;
        final String s = (String)this.key;
        try {
            // The time is taken before the manager is built and is stored as the request time only
            // once a manager exists.
            final long currentTimeMillis = System.currentTimeMillis();
            final AdManager manager = (AdManager) new AdManagerRequest(ResourceHolder.instance.clients, this.context, zzs.A(), s, (AdapterRegistry)this.result).create(this.context, false);
            this.adObject = manager;
            if (manager != null) {
                final int requestType = this.requestType;
                // Type 3 keeps the manager's default config; any other type is passed on in a zzy.
                if (requestType != 3) {
                    manager.setConfig(new zzy(requestType));
                }
                requestInfo.requestTimeMillis = currentTimeMillis;
                manager.setLoadListener(new LoadListenerAdapter((LoadCallback)this.callback, s));
                ((AnalyticsLogger) this.config).getClass();
                manager.load(AnalyticsLogger.buildRequest(this.context, requestInfo));
            }
        }
        catch (RemoteException ex) {
            // A RemoteException is logged and not rethrown, so adObject may already hold a manager
            // that never loaded.
            AdLogger.logError("#007 Could not call remote method.", ex);
        }
    }

    public final void scheduleLoad() {
        final IndexedCallable callable = new IndexedCallable(7, this);
        final CallableSource signal = new CallableSource(callable);
        final TaskScheduler signal2 = SchedulerPool.background;
        if (signal2 == null) {
            // Both schedulers are checked before anything is subscribed, so a missing scheduler
            // fails before any work starts.
            throw new NullPointerException("scheduler is null");
        }
        final ColorCallback task = new SubscribeOnSource(signal, signal2);
        final TaskScheduler mainScheduler = MainThread.scheduler;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        task.observeOn(mainScheduler).subscribe(new FilterResultObserver(this));
    }
}
