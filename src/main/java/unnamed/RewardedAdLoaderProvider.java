/*
 * Supplies a rewarded-ad loader built from three lazily provided parts: a context, a listener and
 * a loader registry. Each get() fetches the three parts, then reads the ad config either through
 * an accessor or directly under the store's lock, as a flag chooses. When the rewarded preload
 * count is positive and the config check passes, it wires an AdLoadHandler around a cached loader.
 * Otherwise it returns an EmptyAdLoader.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzfhj;

public final class RewardedAdLoaderProvider implements DataSource {
    public final LazyProvider contextProvider;
    public final LazyProvider requestProvider;
    public final LazyProvider loaderProvider;

    /**
     * Only the providers are kept here. Their values are fetched on each get() call, not at
     * construction.
     */
    public RewardedAdLoaderProvider (MediaSourceBase provider, MediaSourceBase provider2, MediaSourceBase provider3) {
        this.contextProvider = provider;
        this.requestProvider = provider2;
        this.loaderProvider = provider3;
    }

    @Override
    public final LoaderResult get() {
        AdConfig2 adConfigParcel;
        Context appContext = (Context)this.contextProvider.get();
        AdLoaderListener listenerResult = (AdLoaderListener)this.requestProvider.get();
        LoaderRegistry adLoaderCore = (LoaderRegistry)this.loaderProvider.get();
        // The flag chooses between the accessor and a direct read of the field under
        // configStore.lock.
        if ((Boolean) AdSettings2.instance.flags.get(AdConfigKeys.readConfigViaAccessor)) {
            adConfigParcel = AppGlobals.instance.configHolder.getStore().getConfig();
        } else {
            ConfigStore configStore = AppGlobals.instance.configHolder.getStore();
            synchronized (configStore.lock) {
                adConfigParcel = configStore.config;
            }
        }
        // A missing config counts as not allowing preload.
        boolean preloadAllowed = adConfigParcel != null && adConfigParcel.preloadAllowed;
        // For example, a count of 2 with the needs-config flag false builds the handler even with
        // no config. A count of 0 always gives EmptyAdLoader.
        if (((Integer) AdSettings2.instance.flags.get(AdConfigKeys.rewardedPreloadCount)).intValue() > 0 && (!(Boolean) AdSettings2.instance.flags.get(AdConfigKeys.rewardedPreloadNeedsConfig) || preloadAllowed)) {
            AdSignalCollector signalCollector = new AdSignalCollector();
            AdLoader loader = adLoaderCore.getOrCreateLoader(AdFormat.Rewarded, appContext, listenerResult, new MultiTypeHolder(0, signalCollector));
            EmptyAdLoader emptyLoaderWaterfall = new EmptyAdLoader();
            AdLoaderWrapper adConfigsList = new AdLoaderWrapper(emptyLoaderWaterfall);
            DelegatingExecutor executorForLoader = ThreadPools.defaultExecutor;
            AdConfigMapper adapter = loader.mapper;
            // The same default executor is given to both the CacheFetcher and the returned
            // handler.
            CacheFetcher loaderCore  = new CacheFetcher(adapter, executorForLoader);
            LoaderMapping launcher = loader.mapping;
            String adUnitId = ((zzfhj)adapter.parcel).A;
            return new AdLoadHandler(adConfigsList, loaderCore, launcher, adUnitId, executorForLoader);
        }
        return new EmptyAdLoader();
    }
}
