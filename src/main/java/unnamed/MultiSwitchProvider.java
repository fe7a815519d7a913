/*
 * Factory whose get builds one of two objects, chosen by the index fixed at construction. Index 0
 * builds an AdRequestTask from the four providers and binds it to the background executor in an
 * ExecutorBoundTask. Any other index returns the controller already held by the ControllerModule
 * holder. When none is held, it builds a new AdLoadController from the callback, the assembled
 * components, the listener and the dispatcher.
 */
package unnamed;

import android.content.Context;

public final class MultiSwitchProvider implements Factory {
    public final int index;
    public final Object holder;
    public final LazyProvider first;
    public final LazyProvider second;
    public final LazyProvider third;
    public final LazyProvider fourth;

    public MultiSwitchProvider(Object obj, Lazy lazy, Lazy lazy2, Lazy lazy3, Lazy lazy4, int i) {
        this.index = i;
        this.holder = obj;
        this.first = lazy;
        this.second = lazy2;
        this.third = lazy3;
        this.fourth = lazy4;
    }

    @Override
    public final Object get() {
        switch(this.index) {
            case 0:
                // Casts second to VersionInfoModule, third to ResultSupplier and fourth to
                // SignalModule, so index 0 needs providers of exactly those types.
                return new ExecutorBoundTask(new AdRequestTask((Context) this.first.get(), ((VersionInfoModule) this.second).provideVersionInfo(), ResultSupplier.unwrapResult(((ResultSupplier) this.third).source), ((SignalModule) this.fourth).provideSignalSource(), 0), ThreadPools.backgroundExecutor);
            default:
                AdCallback callback = (AdCallback) this.first.get();
                // Here second is used as an AdComponentsFactory whose three inner providers are
                // resolved to build AdComponents.
                AdComponentsFactory componentsFactory = (AdComponentsFactory) this.second;
                AdConfigSource configSource = (AdConfigSource) componentsFactory.configProvider.get();
                AdEventBus eventBus = (AdEventBus) componentsFactory.eventBusProvider.get();
                ServiceComponent component = (ServiceComponent) componentsFactory.componentProvider.get();
                AdComponents components = new AdComponents(configSource, eventBus, component);
                AdLoadListener listener = (AdLoadListener) this.third.get();
                TaskDispatcher dispatcher = (TaskDispatcher) this.fourth.get();
                ControllerModule module = (ControllerModule) this.holder;
                AdLoadController a = module.controller;
                // Every provider is resolved before this check, even when an existing controller
                // is returned. A newly built controller is not stored back in the module.
                if (a == null) {
                    a = new AdLoadController(callback, components, listener, dispatcher);
                }
                return a;
        }
    }
}
