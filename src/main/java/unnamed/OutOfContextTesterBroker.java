/*
 * ClientApiCall that supplies an out-of-context tester in three ways. checkOutOfContext logs that
 * the tester is unavailable and returns null, createRemoteTester asks the given RemoteClientApi
 * for one, and createLocalTester loads a creator class by name and asks it. Both creating paths
 * first initialize AdConfigKeys for the context and return null unless the
 * OUT_OF_CONTEXT_TESTER_ENABLED flag is true.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class OutOfContextTesterBroker extends ClientApiCall {
    public final Context context;
    public final AdRequestParams remoteCreator;

    public OutOfContextTesterBroker(Context context, AdRequestParamsImpl creator) {
        this.context = context;
        this.remoteCreator = creator;
    }

    @Override
    public final Object checkOutOfContext() {
        VideoCacheHelper.logUnavailable(context, "out_of_context_tester");
        return null;
    }

    @Override
    public final Object createRemoteTester(RemoteClientApi clientApi) {
        Context context = this.context;
        ContextWrapperHolder IContextWrapper = new ContextWrapperHolder(context);
        // Flags are initialized for this context before the flag store is read below.
        AdConfigKeys.initialize(context);
        if (((Boolean) AdSettings2.instance.flagStore.getValue(AdConfigKeys.OUT_OF_CONTEXT_TESTER_ENABLED)).booleanValue()) {
            return clientApi.createOutOfContextTester(IContextWrapper, this.remoteCreator, 243799000);
        }
        return null;
    }

    @Override
    public final Object createLocalTester() {
        OutOfContextTester tester = null;
        Context context = this.context;
        ContextWrapperHolder IContextWrapper = new ContextWrapperHolder(context);
        AdConfigKeys.initialize(context);
        if (((Boolean) AdSettings2.instance.flagStore.getValue(AdConfigKeys.OUT_OF_CONTEXT_TESTER_ENABLED)).booleanValue()) {
            // A load failure, a remote failure or a null pointer is reported under the broker's
            // name and leaves tester null, so the caller gets null just as when the flag is off.
            try {
                tester = ((OutOfContextTesterCreator) ColorCallback.loadRemoteCreator(context, "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl", new BaseActivityHelper(18)))
                        .createTester(IContextWrapper, this.remoteCreator);
            } catch (RemoteLoadException | RemoteException | NullPointerException e) {
                ErrorReporter.forContext(context).report("ClientApiBroker.getOutOfContextTester", e);
            }
        }
        return tester;
    }
}
