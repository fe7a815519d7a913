/*
 * Builds a single app-wide ad component on the first call to initialize and returns the cached one
 * on every later call. The first call loads config, may bump a startup counter and computes
 * version info. It then creates the component from a settings holder and initializes a set of
 * global helpers in a fixed order. Finally it may start the offline signals database. Subclasses
 * supply the executor and runner, and createSignalTask relies on the subclass being an
 * AppComponent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfb;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.internal.ads.zzbvx;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public abstract class AdsSdkInitializer implements ComponentProvider {
    /**
     * Assigned only inside initialize under the class lock and never cleared here; later calls
     * return it as is.
     */
    public static AppComponent sharedInstance;

    public abstract Executor getExecutor();

    /**
     * Casts this to AppComponent to reach its task executor, so it throws ClassCastException
     * unless the subclass is an AppComponent. The value i and the constant 7 go to the RequestTask
     * unchanged.
     */
    public final SignalTask createSignalTask(zzbvx adRequest, int i) {
        RequestTask signalCollector = new RequestTask(adRequest, i, 7);
        AppComponent component = (AppComponent) this;
        return new SignalTask(component.taskExecutor, signalCollector);
    }

    public abstract ScheduledRunner getRunner();


    public static AppComponent initialize(Context context, AdRequestParams adRequestParams, int i) {
        AppComponent sharedInstance_ret;
        // The class lock makes concurrent first calls build only one component, and later callers
        // get that instance even if their arguments differ.
        synchronized (AdsSdkInitializer.class) {
            if (sharedInstance == null) {
                AppGlobals globals = AppGlobals.instance;
                globals.clock.getClass();
                // The start time is taken before any setup, so the settings record when
                // initialization began.
                long t = System.currentTimeMillis();
                AdConfigKeys.init(context);
                // When the flag is set, the first initialization bumps the init_without_write
                // counter in the admob preferences by one; for example, a stored 2 becomes 3.
                if ((Boolean) SettingsFlags.writeCounterFlag.get()) {
                    SharedPreferences prefs = context.getSharedPreferences("admob", 0);
                    if (prefs != null) {
                        int count = ContextUtils.getPrefInt(context, "init_without_write") + 1;
                        prefs.edit().putInt("init_without_write", count).commit();
                    }
                }
                SdkEnvironment environment = SdkEnvironment.from(context);
                boolean supported = AdConfigStore.isSupported(environment.appContext);
                // The version starts from the passed value and may be replaced below by the lite
                // SDK version that the remote service reports.
                VersionInfoParcel versionInfo = new VersionInfoParcel(243799000, i, true, supported);
                if ((Boolean) ExperimentFlags.liteSdkVersionFlag.get()) {
                    RemoteService service = environment.remoteService;
                    zzfb liteVersion = null;
                    if (service != null) {
                        // A RemoteException or a missing service leaves liteVersion null, so the
                        // earlier version info is kept.
                        try {
                            liteVersion = service.getLiteSdkVersion();
                        } catch (RemoteException e) {
                        }
                    }
                    if (liteVersion != null) {
                        versionInfo = new VersionInfoParcel(243799000, liteVersion.v, true, supported);
                    }
                }
                environment.configure(adRequestParams);
                SettingsHolder settings = new SettingsHolder();
                settings.versionInfo = versionInfo;
                settings.contextRef = new WeakReference<>(context);
                // Falls back to the given context when it has no application context; the given
                // context itself is held only weakly.
                settings.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                settings.startTime = t;
                SettingsHolder builtSettings = new SettingsHolder(settings);
                SharedState appstatecomponentimpl = new SharedState();
                AppComponent abstractappcomponent = new AppComponent(builtSettings, appstatecomponentimpl);
                // The global helpers are initialized after the component exists and before its
                // feature initializer runs.
                globals.sdkCore.initialize(context, versionInfo);
                globals.appState.init(context);
                globals.configStore.prepare(context);
                globals.configStore.warmUp(context);
                DefaultsHolder.init(context);
                globals.displayHelper.init(context);
                globals.lifecycleHelper.init(context);
                ((FeatureInitializer) abstractappcomponent.featureInitializerProvider.get()).initialize();
                StartupHelper.init(context);
                if ((Boolean) AdSettings2.instance.reader.read(AdConfigKeys.offlineDatabaseFlag)) {
                    // When the skip flag is also set, the component is published and returned
                    // without starting the offline signals database.
                    if ((Boolean) AdSettings2.instance.reader.read(AdConfigKeys.offlineDatabaseSkipFlag)) {
                        sharedInstance = abstractappcomponent;
                        sharedInstance_ret = abstractappcomponent;
                        return sharedInstance_ret;
                    }
                    SignalsSource signalsSource = new SignalsSource(context, versionInfo, new Scheduler(new ContextHolder(context)), new OfflineSignalsDatabase(new DatabaseHelper(context), (BackgroundExecutor) abstractappcomponent.storeProvider.get()), 16, null);
                    boolean enabled = globals.sdkCore.getSettings().isEnabled();
                    // A startup failure of the offline database is only logged and does not stop
                    // initialization; the component is still published below.
                    try {
                        ((OfflineSignalsDatabase) signalsSource.database).execute(new DatabaseStartupTask(signalsSource, enabled));
                    } catch (Exception e2) {
                        AdLogger.logFailure("Error in offline signals database startup: ".concat(String.valueOf(e2.getMessage())));
                    }
                }
                sharedInstance = abstractappcomponent;
                sharedInstance_ret = abstractappcomponent;
            } else {
                sharedInstance_ret = sharedInstance;
            }
        }
        return sharedInstance_ret;
    }
}
