/*
 * Supplies a new AdClient on each get(), built from the context module, the session state resolved
 * through the lazy provider, the version info module and the shared background executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ClientFactory implements DataSource {

    public final LazyProvider contextProvider;
    public final LazyProvider sessionProvider;
    public final LazyProvider versionProvider;

    public ClientFactory(ContextModule contextProvider, Lazy sessionProvider, VersionInfoModule versionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.versionProvider = versionProvider;
    }

    @Override
    public final AdClient get() {

        Context context = ((ContextModule) this.contextProvider).provide();
        DelegatingExecutor executor = AdExecutors.BACKGROUND;
        AdPreconditions.checkNotNull(executor);
        // The session state is resolved here, at each call, not when the factory is built; the
        // other two providers are cast back to their module types, so only those modules work.
        SessionState sessionState = (SessionState) this.sessionProvider.get();
        VersionInfoParcel versionInfo = ((VersionInfoModule) this.versionProvider).provide();
        return new AdClient((Context) context, (DelegatingExecutor) executor, (SessionState) sessionState, (VersionInfoParcel) versionInfo);
    }
}
