/*
 * Connection client for the client telemetry service. The constructor passes 270 to
 * ConnectionClient together with the settings and callbacks. It binds with the telemetry start
 * action and service descriptor and wraps the returned binder in a TelemetryServiceProxy. The
 * configured API name is added to each service request. Telemetry is reported as enabled, and the
 * required features come from ImageUtils.FEATURES.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

//telemetry
public final class ClientTelemetryClient extends ConnectionClient {

    public final TelemetryOptions telemetryOptions;

    public ClientTelemetryClient(Context context, Looper looper, ClientSettings clientSettings,
                          TelemetryOptions clientTelemetryConfiguration, ConnectionCallbacks connectionCallbacks,
                          OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, onConnectionFailedListener);
        this.telemetryOptions = clientTelemetryConfiguration;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns the in-process implementation when the binder has one for
        // this descriptor, otherwise null. A TelemetryServiceProxy found there is reused; anything
        // else gets a new proxy around the binder.
        IInterface localInterface = iBinder
                .queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        return localInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) localInterface
                : new TelemetryServiceProxy(iBinder,
                        "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return ImageUtils.FEATURES;
    }

    @Override
    public final boolean isTelemetryEnabled() {
        return true;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // telemetryOptions is dereferenced here, so it must not be null. A null apiName leaves the
        // bundle empty instead of adding an "api" key.
        TelemetryOptions clientTelemetryConfiguration = this.telemetryOptions;
        Bundle bundle = new Bundle();
        String str = clientTelemetryConfiguration.apiName;
        if (str != null) {
            bundle.putString("api", str);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }
}
