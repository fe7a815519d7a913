/*
 * Exposes an App Set ID lookup as an asynchronous TaskResult. The API descriptor is built once in
 * the static block, and getAppSetIdInfo either fails at once when the availability check rejects
 * the device or submits a feature-gated call through the base client.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public final class AppSetIdClient extends ApiClientBase implements DataProvider {
    public static final ApiKeyInfo API;
    public final Context context;
    public final DefaultPolicy apiAvailability;

    static {
        SchedulerConfig schedulerConfig = new SchedulerConfig(0);
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new ApiKeyInfo("AppSet.API", clientBuilder, schedulerConfig);
    }

    public AppSetIdClient(Context context, DefaultPolicy defaultPolicy) {
        super(context, API, ApiOptionDefaults.NONE, ApiSettings.DEFAULT);
        this.context = context;
        this.apiAvailability = defaultPolicy;
    }

    @Override
    public final TaskResult getAppSetIdInfo() {
        DefaultPolicy defaultPolicy = this.apiAvailability;
        Context context = this.context;
        // Any nonzero availability result returns a task that has already failed with status code
        // 17, and no call is submitted.
        int availability = defaultPolicy.checkAvailability(context, 212800000);
        if (availability != 0) {
            StatusException statusException = new StatusException(new Status(17, null, null, null));
            TaskResult taskResult = new TaskResult();
            taskResult.setException(statusException);
            return taskResult;
        }
        CallBuilder builder = new CallBuilder();
        builder.features = new Feature[]{AppSetFeatures.APP_SET_ID};
        builder.executor = new CallbackDispatcher(20, this);
        // With autoResolveMissingFeatures off, the call requires the APP_SET_ID feature and makes
        // no attempt to resolve it when it is missing.
        builder.autoResolveMissingFeatures = false;
        builder.methodKey = 27601;
        return submitCall(0, builder.build());
    }
}
