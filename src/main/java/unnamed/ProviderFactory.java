/*
 * Builds an object on each get() call from a delegate provider, with the case chosen by an index
 * fixed at construction. Many cases call delegate.get() and wrap the result. Others cast the
 * delegate itself to a narrower type and read its context or fields directly. Several wrappers
 * pair a source with a pool from ThreadPools. Cases 1 and 21 return a one-element collection only
 * when a flag read from AdSettings2.instance.configStore is true, and an empty one otherwise.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * index is final, so one instance always produces the same kind of object.
 */
public final class ProviderFactory implements DataSource {
        // 决定 get() 构造哪一种对象
        public final int index;
        public final LazyProvider delegate;

        /**
         * The delegate-only constructor selects case 24, an ExecutorWrapper around an ItemSource
         * on the background pool.
         */
        public ProviderFactory(final MediaSourceBase delegate) {
            this.index=24;
            this.delegate = delegate;
        }

        public ProviderFactory(final MediaSourceBase delegate, final int index) {
            this.index=index;
            this.delegate = delegate;
        }

        public ProviderFactory(final MediaSourceBase delegate, final int index,final int flags) {
            this.index=index;
            this.delegate = delegate;
        }
        public ProviderFactory(final MediaSourceBase delegate,final int index, final Object obtain) {
            this.index=index;
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            // Any index outside 0 to 28 falls to the default case, which expects a SettingsSource
            // from the delegate. A delegate of the wrong type for the chosen case fails with
            // ClassCastException.
            switch (index) {
                case 0:
                    return new SignalListener(((WebViewHelper) delegate.get()));
                case 1: {
                    final SourceProvider source = (SourceProvider) delegate.get();
                    final TaskExecutor executor = ThreadPools. background;
                    Checks.checkNotNull(executor);
                    final ConfigKey key = AdConfigKeys.sourceSetEnabled;
                    final Set set;
                    // The cast unboxes the stored value, so the key must hold a non-null Boolean.
                    // If it is true, the set holds one ExecutorWrapper over the source and the
                    // background pool; if it is false, the set is empty.
                    if ((Boolean) AdSettings2.instance.configStore.read(key)) {
                        set = Collections.singleton(new ExecutorWrapper(source, executor));
                    } else {
                        set = Collections.emptySet();
                    }
                    Checks.checkNotNull(set);
                    return set;
                }
                case 2:
                    return new ServiceWrapper(((ServiceProvider) delegate.get()));
                    case 3:
                    return new ServiceAdapter(((ServiceProvider)delegate.get()));
                case 4: {
                    final SourceHolder holder = (SourceHolder) delegate.get();
                    final TaskExecutor executor = ThreadPools. background;
                    Checks.checkNotNull(executor);
                    return new ExecutorBinder(holder, executor);
                }
                case 5:
                // Here the delegate is itself the context supplier, and the looper comes from
                // AppGlobals.instance.looperProvider, not from the delegate.
                return new LooperBinder(((ContextSupplier) delegate).getContext(),AppGlobals.instance.looperProvider.getLooper());
                case 6:
                    return new ThrottleHelper(((ContextSupplier) delegate).getContext());
                case 7:
                    return new PathResolver(((String)delegate.get()));
                case 8:
                    // Cases 8 and 9 differ only in the trailing argument, 0 or 1. Cases 10 and 17
                    // differ the same way.
                    return new PreferenceUpdater(((SourceAdapter) delegate).get(),0);
                case 9:
                    return new PreferenceUpdater(((SourceAdapter) delegate).get(),1);
                case 10:
                    return new GestureConfigListener(((GestureSource) delegate.get()),0);
                case 11:
                    // The context is reached through the delegate's contextProvider field rather
                    // than through get().
                    return new CallbackProvider(0,new ValueWrapper(((ContextSupplier)((HostContext)delegate).contextProvider).getContext()));
                case 12:
                    return new CallbackWrapper(0,((GestureSource)delegate.get()));
                case 13:
                    return new ContextHolder(((ContextSupplier) delegate).getContext());
                case 14:
                    return new CallbackProvider(1,((ResultSource)delegate.get()));
                case 15: {
                    // The locator is looked up by context and supplies both the service, through
                    // its serviceProvider's get(), and the callback that the wrapper combines.
                    final ServiceLocator  locator = ServiceLocator.getInstance ( ( (ContextSupplier) ( (CallbackHolderSource)delegate ).contextProvider ).getContext ( ) );
                    final ServiceImpl service = (ServiceImpl) ( (MediaSourceBase) locator .serviceProvider ).get ( );
                    return new CallbackWrapper( 1 , new AdCallbackWrapper( (AdCallback) locator .callback , service ) );
                }
                case 16: {
                    // 取值后不使用，仅触发提供者
                    final Context context = (Context) delegate.get();
                    return new CallbackProvider();
                }
                case 17:
                    return new GestureConfigListener(((GestureSource) delegate.get()),1);
                case 18:
                    return new ConfigAdapter(((ConfigBinding) delegate.get()).config);
                case 19: {
                    // The config comes from unwrapping the delegate's source field, and its json
                    // string is parsed into a new JSONObject on every call.
                    final WebViewConfig config = ResultSupplier.unwrapResult( ((ResultSupplier) delegate ).source);
                    JSONObject object = null;
                    try {
                        object = new JSONObject(config.json);
                    } catch (JSONException e) {
                        // 解析失败时返回 null
                    }
                    // Callers of this case must handle a null result.
                    return object;
                }
                case 20:
                    return new ExecutorWrapper( ( (ProfileSupplier) delegate ).get ( ) , ThreadPools. background );
                case 21: {
                    final TaskSourceBinding binding = ( TaskSourceBinding) delegate ;
                    final ServiceConfig config = (ServiceConfig) ( (BindingSource) binding .bindingSource ).component.serviceConfig;
                    // Unlike case 1, the executor given to TaskSource comes from the binding's
                    // executorProvider, while the outer wrapper still uses the background pool.
                    final Executor executor = (Executor) binding .executorProvider .get ( );
                    final TaskSource taskSource = new TaskSource( config , executor );
                    final ConfigKey key = AdConfigKeys.taskSourceEnabled;
                    final FrozenSet result;
                    if ((Boolean) AdSettings2.instance.configStore.read(key)) {
                        // When the flag is false this returns the shared ArrayFrozenSet.EMPTY
                        // rather than building a new set.
                        result = new SingletonFrozenSet( new ExecutorWrapper( taskSource , ThreadPools. background ) );
                    } else {
                        result = ArrayFrozenSet.EMPTY;
                    }
                    Checks.checkNotNull(result);
                    return result;
                }
                case 22:
                    // Case 22 wraps on the io pool and cases 23 and 25 use the main pool. The
                    // remaining ExecutorWrapper cases use the background pool.
                    return new ExecutorWrapper( (TaskProvider) delegate.get(), ThreadPools. io );
                case 23: {
                    // Unlike case 1, this set always has exactly one element, with no config
                    // check.
                    final Set set = Collections.singleton(new ExecutorWrapper( (TaskSupplier) delegate.get ( ) , ThreadPools. main ));
                    Checks.checkNotNull(set);
                    return set;
                }
                case 24: {
                    final ItemSource items = ( ItemSource ) delegate.get ( );
                    final TaskExecutor executor = ThreadPools. background;
                    Checks.checkNotNull(executor);
                    return new ExecutorWrapper( items , executor );
                }
                case 25:
                    // The item is read from the delegate's parent field, and the factory is built
                    // with a first argument of 0.
                    return new ExecutorWrapper( new ItemFactory( 0, ( (ItemHolder) delegate ).parent.item ), ThreadPools. main );
                case 26: {
                    final ParamHolder params = ( (ParamHolder) delegate);
                    // Builds the resolver from the context and the name in the config from
                    // prefsProvider, then wraps it in an ItemSource.
                    return new ItemSource( new UrlResolver( ( (ContextSupplier) params.contextProvider ).getContext ( ) , ( (PrefsHolder) params.prefsProvider ).getConfig().name ) );
                }
                case 27:
                return new MapWrapper( ( ( MapFactory ) delegate ).get ( ));
                case 28:
                    return new LoadingWrapper( (LoadingStateController) delegate.get() );
               default: {
                    final SettingsSource settings = ( SettingsSource ) delegate.get ( );
                    final TaskExecutor executor = ThreadPools. background;
                    Checks.checkNotNull(executor);
                    return new ExecutorWrapper( settings , executor );
               }
            }
        }
    }
