/*
 * Supplies an offline utils client by one of three routes: none, a given remote creator, or a
 * creator loaded by class name. Each route uses the stored context and request params.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

public final class OfflineUtilsClientFactory extends ClientFactory {
    public final Context context;
    public final AdRequestParams params;

    public OfflineUtilsClientFactory(Context context, DefaultAdRequestParams params) {
        this.context = context;
        this.params = params;
    }

    @Override
    public final Object createNothing() {
        return null;
    }

    @Override
    public final Object createRemote(RemoteCreator creator) {
        // The context is wrapped in a holder before it goes to the creator, and the integer is
        // passed along as it stands.
        return creator.createOfflineUtils(new ContextWrapperHolder(this.context), this.params, 243799000);
    }

    @Override
    public final Object createOfflineUtils() {
        ContextWrapperHolder context = new ContextWrapperHolder(this.context);
        OfflineUtils localUtils = null;
        try {
            // The creator is loaded by class name, so loading can fail. The catch turns
            // LoadException, RemoteException and NullPointerException into a logged warning and a
            // null result.
            DynamiteCreator creator = (DynamiteCreator)DynamiteLoader.loadCreator(this.context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", new BaseActivityHelper(20));
            AdRequestParams request = this.params;
            localUtils = ((OfflineUtilsCreator)creator).newOfflineUtils(context, request);
        }
        catch (LoadException | RemoteException | NullPointerException e) {
            Log.w("OfflineUtilsClientFactory", "Failed to create offline utils.", e);
        }
        // Null means failure, and it is also the result when the creator itself returns null.
        return localUtils;
    }
}
