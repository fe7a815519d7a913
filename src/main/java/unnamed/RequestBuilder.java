/*
 * Fluent builder contract: every setter, plus begin and finish, returns a RequestBuilder for
 * chaining. build produces a RequestRecord, and isEnabled and isSampled report flags that the
 * implementation decides.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;

public interface RequestBuilder {
    RequestBuilder setAdType(String str);

    RequestBuilder setCustomData(String str);

    RequestBuilder setErrorCode(String str);

    RequestBuilder setAdSize(int i);

    RequestBuilder setStatusCode(int i);

    RequestBuilder setThrowable(Throwable th);

    RequestBuilder setMediationAdapter(MediationAdapter adapter);

    RequestBuilder begin();

    RequestBuilder finish();

    RequestBuilder setTestMode(boolean z);

    RequestBuilder setError(zze error);

    boolean isEnabled();

    RequestRecord build();

    boolean isSampled();
}
