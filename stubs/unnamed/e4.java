// Stand-in for the ads SDK's (obfuscated) AdLoader: a is the context, b the loading service.
// Ads never fill: a load request reports failure to the builder's ad listener.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class e4 {
    public final Context a;
    public final Service b;

    public e4(Context context, Service service) {
        this.a = context;
        this.b = service;
    }

    public static final class Service {
        public final d4 builder;

        public Service(d4 builder) {
            this.builder = builder;
        }

        /** loadAds(request, count): no ad comes back. */
        public final void S0(Object request, int count) throws RemoteException {
            if (builder.adListener != null) {
                builder.adListener.onAdFailedToLoad(3);
            }
        }
    }
}
