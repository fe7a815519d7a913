/*
 * Turns an incoming signal request into an asynchronous result: the request is rejected, queued or
 * sent straight to the source, then bounded by a timeout, given a fallback on failure and mapped
 * into the response. The requester supplies the queue, source, scheduler and fallback executor;
 * this class's own executor runs only the final mapping.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.internal.ads.zzbvx;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class SignalRequestMapper implements SignalTransformer {

    public final Executor executor;
    public final SignalRequester requester;

    public SignalRequestMapper(AdExecutor executor, SignalRequester requester) {
        this.executor = executor;
        this.requester = requester;
    }

    @Override
    public final ListenableResult apply(Object signalData) {

        final zzbvx signalRequest = (zzbvx) signalData;

        final SignalRequester requester = this.requester;

        final SignalUtils signalUtils = AdServices.instance.signalUtils;

        ListenableResult result;

        // Rejected requests fail at once; otherwise the request goes through the queue or directly.
        result = SignalUtils.shouldReject(signalRequest.x) ?

                FileUtils.failedFuture(new SignalException(1)) :
                ((Boolean) AdSettings2.instance.flags.get(AdConfigKeys.signalQueueEnabled))

                        ? ((TaskQueue) requester.queue).submit(new SignalTask(6, requester, signalRequest)) :
                        requester.source.request(signalRequest)
        ;

        // Binder.getCallingUid is read here on the calling thread, because the fallback runs later
        // on another thread where the binder caller is no longer known.
        final int callingUid = Binder.getCallingUid();

        // The timeout length in seconds comes from the signalTimeoutSeconds flag; any Throwable
        // from the bounded result is handed to SignalFallback on requester.executor.
        return FileUtils.transform(
                FileUtils.catching(
                        (FluentResult) FileUtils.withTimeout(
                                FluentResult.from(result),
                                ((Integer) AdSettings2.instance.flags.get(AdConfigKeys.signalTimeoutSeconds)).intValue(),
                                TimeUnit.SECONDS,
                                requester.scheduler),
                        Throwable.class,
                        new SignalFallback(requester, signalRequest, callingUid, 1),
                        requester.executor),

                new SignalResponseMapper(2, signalRequest),
                this.executor);
    }
}
