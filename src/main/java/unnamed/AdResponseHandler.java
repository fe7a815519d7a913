/*
 * On an ad response, collects the renderer's signal list for the stored request through the
 * builder and dispatches each resulting entry.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

import java.util.ArrayList;
import java.util.List;

public final class AdResponseHandler implements AdListener {
    public final SignalBuilder builder;

    public final AdRenderer responseData;

    public final RequestSignals request;

    public final TaskDispatcher dispatcher;

    public AdResponseHandler(RequestSignals request, TaskDispatcher dispatcher, SignalBuilder builder) {
        this.request = request;
        this.dispatcher = dispatcher;
        this.builder = builder;
        // The renderer is read and cast once, at construction. A renderer of any other type makes
        // the constructor throw ClassCastException.
        this.responseData = (AdRenderer)request.signalsSource.renderer;
    }

    @Override
    public final void onResponse(zze ptr) {
        // The response argument is not consulted; only these signals feed the collected list.
        List signals = this.responseData.signals;
        ArrayList list = this.builder.collect(this.request, null, signals);
        this.dispatcher.dispatchAll(list);
    }
}
