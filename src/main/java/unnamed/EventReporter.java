/*
 * Sends ping URLs either straight to an uploader or into an event store, chosen by a settings
 * flag, and can first run URLs through a sampler before an asynchronous callback takes the result.
 */
package unnamed;

import java.util.ArrayList;

public final class EventReporter {

    public final EventSink sink;
    public final UrlSampler urlSampler;
    public final AdRenderer info;
    public final WebViewConfig settings;
    public final TaskDispatcher uploader;
    public final EventStore eventQueue;

    public EventReporter(EventStore eventQueue, TaskDispatcher uploader, WebViewConfig settings, AdRenderer info, UrlSampler urlSampler, EventSink sink) {
        this.settings = settings;
        this.info = info;
        this.eventQueue = eventQueue;
        this.uploader = uploader;
        this.urlSampler = urlSampler;
        this.sink = sink;
    }

    public final void reportAll(ArrayList<String> urls) {
        for (String url : urls) {
            // Batch reports always use tag 2.
            report(2, url);
        }
    }

    public final void report(int tag, String url) {
        // With queueing off the URL goes out at once with the sink; with it on, the URL is stored
        // as a PingEvent stamped with the current time and the renderer's identifier.
        if (!settings.queueEvents) {
            uploader.dispatch(url, sink);
        } else {
            long timestamp = System.currentTimeMillis();
            String identifier = info.identifier;
            PingEvent event = new PingEvent(timestamp, identifier, url, tag);
            eventQueue.add(event);
        }
    }

    public final void loadAll(int n, ArrayList<String> urls) {
        for (String url : urls) {
            PendingResult future;
            // Sampling applies only when the global URL_SAMPLING setting is true and the sampler
            // accepts this URL; otherwise the URL is wrapped in an already completed result, so
            // both paths reach the same callback on the default pool.
            if (((Boolean) AdSettings2.instance.store.get(AdConfigKeys.URL_SAMPLING)).booleanValue() && UrlSampler.canSample(url)) {
                future = urlSampler.sample(url, ResourceHolder.instance.random);
            } else {
                future = FileUtils.immediateResult(url);
            }
            FileUtils.addCallback(future, new AdHolder(this, n, 8), ThreadPools.defaultPool);
        }
    }
}
