/*
 * Builds one object per call to create(), chosen by the integer kind fixed at construction.
 * Depending on kind, it returns a random UUID string, a new component, a shared singleton, a list
 * split from a settings string, or one of the ThreadPools executors. Every executor-backed
 * component receives the default executor. Kind 20 instead picks among three executors using two
 * boolean flags in the AdSettings2 singleton. Any kind outside 0 to 23, including negatives,
 * yields a new FallbackComponent.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class ComponentFactory implements DataSource {
    /**
     * Set once per instance and switched on by every create() call, so one factory keeps producing
     * the same kind of object.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    // Picks the executor according to the two config flags, falling back when neither is set.
    public static DelegatingExecutor selectExecutor() {
        AdSettings2 settings = AdSettings2.instance;

        // The preferred flag is read first and wins when both flags are true. For example,
        // preferred=false and default=true returns the default executor.
        DelegatingExecutor selectedExecutor =
                (Boolean) settings.flags.read(AdConfigKeys.usePreferredExecutor)
                        ? ThreadPools.preferredExecutor
                        : (Boolean) settings.flags.read(AdConfigKeys.useDefaultExecutor)
                        ? ThreadPools.defaultExecutor
                        : ThreadPools.fallbackExecutor;

        Checks.checkNotNull(selectedExecutor);
        return selectedExecutor;
    }

    @Override
    public Object create() {
        switch (this.kind) {
            case 0:
                // Kind 0 returns a fresh random UUID in its 36-character string form on every
                // call.
                String id = UUID.randomUUID().toString();
                Checks.checkNotNull(id);
                return id;
            case 1:
                return new BasicComponent();
            case 2:
                DelegatingExecutor executor2 = ThreadPools.defaultExecutor;
                Checks.checkNotNull(executor2);
                return new ExecutorComponent(executor2);
            case 3:
                return new LocalComponent();
            case 4:
                return new StaticComponent();
            case 5:
                DelegatingExecutor executor1 = ThreadPools.defaultExecutor;
                Checks.checkNotNull(executor1);
                return new BackgroundComponent(executor1);
            case 6:
                // Starts as an empty list because splitting an empty string on commas would give a
                // one-element list holding an empty string. A value such as "a,b" gives [a, b], a
                // fixed-size list from Arrays.asList.
                List<String> abteilungen = new ArrayList<>();
                AdSettings2 settings = AdSettings2.instance;
                if (!((String) settings.flags.read(AdConfigKeys.listValues)).isEmpty()) {
                    abteilungen = Arrays.asList(((String) settings.flags.read(AdConfigKeys.listValues)).split(","));
                }
                Checks.checkNotNull(abteilungen);
                return abteilungen;
            case 7:
                return AdSettings2.instance.valueSource.get();
            case 8:
                DelegatingExecutor exec = ThreadPools.defaultExecutor;
                Checks.checkNotNull(exec);
                return new DeferredComponent(exec);
            case 9:
                DelegatingExecutor exec2 = ThreadPools.defaultExecutor;
                Checks.checkNotNull(exec2);
                return new QueuedComponent(exec2);
            case 10:
                DelegatingExecutor exec3 = ThreadPools.defaultExecutor;
                Checks.checkNotNull(exec3);
                return new SequenceItem(exec3, 0);
            case 11:
                return new FixedComponent();
            case 12:
                return new TextPair();
            case 13:
                return new ConstantComponent();
            case 14:
                // Kind 14 returns the component even if AEAD registration throws. The
                // GeneralSecurityException is only logged and passed to the exception reporter.
                AeadComponent aeadPitch = new AeadComponent();
                try {
                    CryptoUtils.registerAead();
                } catch (GeneralSecurityException g) {
                    AdLogger2.log("Failed to Configure Aead. ".concat(g.toString()));
                    AppGlobals.instance.exceptionReporter.report("CryptoUtils.registerAead", g);
                }
                return aeadPitch;
            case 15:
                return new DirectComponent();
            case 16:
                // Kind 16 hands out the same shared instance on every call instead of a new
                // object.
                return SharedComponent.instance;
            case 17:
                AdLoaderListener loaderListener = new AdLoaderListener();
                // The listener is returned with no delegate set.
                loaderListener.delegate = null;
                return loaderListener;
            case 18:
                return new LoaderRegistry();
            case 19:
                // Kinds 19 and 22 both return the fallback executor; kind 21 returns the default
                // executor and kind 23 the secondary executor.
                DelegatingExecutor fallback = ThreadPools.fallbackExecutor;
                Checks.checkNotNull(fallback);
                return fallback;
            case 20:
                return selectExecutor();
            case 21:
                DelegatingExecutor defaultExec = ThreadPools.defaultExecutor;
                Checks.checkNotNull(defaultExec);
                return defaultExec;
            case 22:
                DelegatingExecutor fallback2 = ThreadPools.fallbackExecutor;
                Checks.checkNotNull(fallback2);
                return fallback2;
            case 23:
                DelegatingExecutor secondary = ThreadPools.secondaryExecutor;
                Checks.checkNotNull(secondary);
                return secondary;
            default:
                return new FallbackComponent();
        }
    }

    public ComponentFactory(int kind, int variant) {
        this.kind = kind;
    }
}
