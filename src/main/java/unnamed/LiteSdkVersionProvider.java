/*
 * Returns the lite SDK version string from the ads settings manager reached through the delegate.
 * It returns null when there is no manager, when the remote call throws RemoteException, or when
 * no version object comes back.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfb;

public final class LiteSdkVersionProvider implements DataSource {
    public final LazyProvider delegate;

    /**
     * The delegate is stored as a LazyProvider, and getSdkVersion casts it back to
     * InstanceProvider.
     */
    public LiteSdkVersionProvider(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String getSdkVersion() {
        zzfb sdkVersion = null;
        AdsClientHolder holder = AdsClientHolder.getInstance(((InstanceProvider) this.delegate).get());
        AdsSettingManager service = holder.settingManager;
        if (service != null) {
            try {
                sdkVersion = service.getLiteSdkVersion();
            } catch (RemoteException e) {
                // no version is reported when the service call fails
            }
        }
        String str = null;
        if (sdkVersion != null) {
            str = sdkVersion.w;
        }
        return str;
    }
}
