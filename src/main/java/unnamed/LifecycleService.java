package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class that implements {@link LifecycleOwner} interface and might be used as a base class for
 * {@link Service}s.
 */
public abstract class LifecycleService extends Service implements LifecycleOwner {

    /**
     * Every lifecycle event of this service goes through this holder; getLifecycle returns its
     * registry.
     */
    public final ApiKeyInfo lifecycleRegistry = new ApiKeyInfo((LifecycleOwner) this);

    @Nullable
    @Override
    public final IBinder onBind(@NonNull Intent intent) {
        // Binding counts as a start, so a service both started and bound dispatches ON_START
        // twice. Null means no binder is offered.
        lifecycleRegistry.dispatch(LifecycleEvent.ON_START);
        return null;
    }

    /**
     * If you override this method, don't forget to call {@code super.onCreate()}.
     */
    @CallSuper
    @Override
    public void onCreate() {
        // ON_CREATE is dispatched before the platform onCreate runs.
        lifecycleRegistry.dispatch(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    /**
     * If you override this method, don't forget to call {@code super.onDestroy()}.
     */
    @CallSuper
    @Override
    public void onDestroy() {
        // ON_STOP is sent just before ON_DESTROY, since a Service has no stop callback of its own.
        lifecycleRegistry.dispatch(LifecycleEvent.ON_STOP);
        lifecycleRegistry.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onStart(@Nullable Intent intent, int startId) {
        lifecycleRegistry.dispatch(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    /**
     * If you override this method, don't forget to call {@code super.onStartCommand(Intent, int,
     * int)}.
     * {@inheritDoc}
     * @param startId A startId
     */
    @CallSuper
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @NonNull
    @Override
    public final ManagedLifecycle getLifecycle() {
        return (androidx.lifecycle.a) lifecycleRegistry.registry;
    }
}
