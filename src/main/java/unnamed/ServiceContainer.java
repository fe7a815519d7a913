/*
 * Holds the app component, context and settings, and builds a module from providers that wrap this
 * container and the settings.
 */
package unnamed;

import android.content.Context;

public final class ServiceContainer {

    public final AppComponent parent;
    public final Context context;
    public final AppSettings settings;
    public final ServiceContainer self = this;
    public final MediaSourceBase lazyHolder;

    public ServiceContainer(AppComponent component, Context context, AppSettings settings) {
        this.parent = component;
        this.context = context;
        this.settings = settings;

        InstanceProvider selfProvider = InstanceProvider.of(this);
        InstanceProvider settingsProvider = InstanceProvider.of(settings);
        
        ProviderFactory providerFactory = new ProviderFactory(settingsProvider);
        
        // DoubleCheck.provider memoises the factory, so the module is built once, on first
        // request, after this constructor has finished.
        ModuleFactory moduleFactory = new ModuleFactory(selfProvider, providerFactory, 10, 0);
        
        // Initialize lazyHolder with the moduleFactory
        this.lazyHolder = DoubleCheck.provider(moduleFactory);
    }
}
