/*
 * Produces a future for a load request by first getting a cache entry and then resolving it
 * asynchronously on the callback executor. A SignalsSource built for each call holds the store,
 * the resource fetcher and the executor. If it already holds an entry, that entry is used
 * directly; otherwise one is built, either at once from signals or through a cache-key pipeline,
 * depending on a request flag. A final catching step turns failures in the chain into a result
 * instead of a failed future.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfhj;

import java.util.concurrent.Executor;

public final class CacheFetcher implements LoaderResult {
    public final AdLoaderAdapter cacheStore;
    public final Executor callbackExecutor;
    public final ListenerNotifier throttle = new ListenerNotifier(7, 0);

    public CacheFetcher(AdLoaderAdapter cacheStore, DelegatingExecutor callbackExecutor) {
        this.cacheStore = cacheStore;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public final FetchFuture load(LoadRequest request, RequestResolver resolver) {
        // Delegates with no resource fetcher, so the operation is built with a null resource.
        return loadAndCache(request, resolver, null);
    }

    public final FetchFuture loadAndCache(LoadRequest request, RequestResolver resolver, ResourceSource resourceFetcher) {
        Executor mainExecutor = callbackExecutor;
        SignalsSource operation = new SignalsSource(cacheStore, resourceFetcher, mainExecutor);
        CacheEntry cacheEntry = (CacheEntry) operation.cachedEntry;
        FetchFuture cacheCheckFuture;
        if (cacheEntry == null) {
            FetchFuture cacheKeyFetchFuture;
            // With the flag off, the entry is built at once from signals with a null key, and no
            // pipeline work is started.
            if (!((Boolean) AdRequestFlags.separateUrlGenerationEnabled.getValue()).booleanValue()) {
                operation.cachedEntry = new CacheEntry(null, operation.buildSignals());
                cacheKeyFetchFuture = FileUtils.immediate((CacheEntry) operation.cachedEntry);
            } else {
                ResourceSource resource = (ResourceSource) operation.resource;
                AdLoaderAdapter adLoaderAdapter = (AdLoaderAdapter) operation.adLoader;
                RequestMetadata metadata = resource.getMetadata();
                zzfhj task = (zzfhj) adLoaderAdapter.info;
                LogSource source = LogSource.GET_CACHE_KEY;
                PendingResult probeFuture = metadata.keyBuilder.build();
                PendingResult submitFuture = metadata.pipeline.begin(probeFuture, source)
                        .then(new TaskFunction(4, metadata, task))
                        .end();
                // The callback is attached to the raw pipeline future on the metadata's executor,
                // apart from the transforms chained after it.
                FileUtils.addCallback(submitFuture, new CallbackListener(metadata, 1), metadata.executor);
                FetchFuture adaptedFuture = FutureAdapter.adapt(submitFuture);
                FetchFuture transformedFuture = FileUtils.transform(adaptedFuture, new LoadFunction(operation, 1), (Executor) operation.executor);
                // Only a FetchException from the key lookup is caught here, through the other
                // LoadFunction variant; other exceptions pass on to the outer catching step.
                FetchFuture catchingFetchFuture = FileUtils.catching(transformedFuture, FetchException.class, new LoadFunction(operation, 0), (Executor) operation.executor);
                cacheKeyFetchFuture = catchingFetchFuture;
            }
            cacheCheckFuture = FileUtils.transform(cacheKeyFetchFuture, new MapFunction(17), (Executor) operation.executor);
        } else {
            cacheCheckFuture = FileUtils.immediate(cacheEntry);
        }
        FetchFuture adaptedCacheFuture = FutureAdapter.adapt(cacheCheckFuture);
        FetchFuture transformedAsyncFuture = FileUtils.transformAsync(adaptedCacheFuture, new TaskFunction(15, this, resourceFetcher), mainExecutor);
        // Catches any Exception, so the returned future completes with the value from
        // MapFunction(16, 0) instead of failing.
        FetchFuture catchingFuture = FileUtils.catching(transformedAsyncFuture, Exception.class, new MapFunction(16, 0), mainExecutor);
        return catchingFuture;
    }

    @Override
    public final Object getResult() {
        return null;
    }
}
