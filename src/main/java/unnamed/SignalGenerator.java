/*
 * Builds the asynchronous pipeline that gathers ad signals for one request. fetchSignals prepares
 * a bundle of request extras, then starts collectSignals, which records the request on the tracker
 * and encodes the bundle into a SIGNALS stage. That task and the provider's task are combined
 * under REQUEST_PARCEL and transformed by an AdTaskCallable. The callable receives this generator,
 * the signals task and the same bundle. The stored app, version and request fields are read from
 * this generator by that callable.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignalGenerator {
    public final ApplicationInfo applicationInfo;
    public final String adUnit;
    public final List names;
    public final PackageInfo packageInfo;
    public final String requestId;
    public final BundleEncoder encoder;
    public final Wrapper clock;
    public final AdRequestParams adRequest;
    public final SignalTracker timeoutConfig;
    public final SignalSupplier signalsProvider;
    public final VersionInfoParcel versionInfo;
    public final TaskPipeline requestConfig;

    public SignalGenerator(TaskPipeline requestConfig, VersionInfoParcel versionInfo, ApplicationInfo applicationInfo, String adUnit, ArrayList names, PackageInfo packageInfo, SignalSupplier signalsProvider, AdManager clock, String requestId, BundleEncoder encoder, AdRequestParams adRequest, SignalTracker timeoutConfig) {
        this.requestConfig = requestConfig;
        this.versionInfo = versionInfo;
        this.applicationInfo = applicationInfo;
        this.adUnit = adUnit;
        this.names = names;
        this.packageInfo = packageInfo;
        this.signalsProvider = signalsProvider;
        this.requestId = requestId;
        this.encoder = encoder;
        this.clock = clock;
        this.adRequest = adRequest;
        this.timeoutConfig = timeoutConfig;
    }

    /**
     * Must run before the combine step in fetchSignals because its task is one of the combined
     * inputs. The tracker is notified before any encoding starts.
     */
    public final PipelineTask collectSignals(Bundle bundle) {
        this.timeoutConfig.onSignalsRequested();
        LogSource logSource = LogSource.SIGNALS;
        Bundle emptyBundle = new Bundle();
        // The encoder receives a fresh empty bundle plus the caller's bundle, and its pending
        // result becomes the stage's input.
        PendingResult encoded = this.encoder.encode(emptyBundle, bundle);
        TaskPipeline pipeline = this.requestConfig;
        return new PipelineStage(pipeline, logSource, null, StageDefaults.DEFAULT, Collections.emptyList(), encoded).build();
    }

    public final PipelineTask fetchSignals() {
        Bundle bundle = new Bundle();
        // The flag value is cast and unboxed, so a null or non-Boolean entry would throw here.
        if (((Boolean) AdSettings2.INSTANCE.flagStore.getValue(AdConfigKeys.INCLUDE_REQUEST_EXTRAS)).booleanValue()) {
            Bundle extras = this.adRequest.extras;
            if (extras != null) {
                bundle.putAll(extras);
            }
            // "ls" is set to false whenever the flag is on, even when the request has no extras.
            bundle.putBoolean("ls", false);
        }
        PipelineTask signalsTask = collectSignals(bundle);
        TaskPipeline pipeline = this.requestConfig;
        // The combined stage waits on both the signals task and the provider's task before the
        // callable runs.
        return pipeline.combine(LogSource.REQUEST_PARCEL, new ListenableResult[]{signalsTask, (ListenableResult) this.signalsProvider.get()}).transform(new AdTaskCallable(this, signalsTask, bundle, 4)).build();
    }
}
