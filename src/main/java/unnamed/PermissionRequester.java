package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Asks for runtime permissions for an activity and hands whether all were granted to the
 * subscriber. Made in the activity's onCreate (the result launcher must be registered before the
 * activity starts).
 */
public final class PermissionRequester {
    public final FragmentActivity activity;
    public final ActivityResultLauncher<String[]> launcher;
    public String[] pending;
    public Consumer<Boolean> subscriber;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                this::onResult);
    }

    public PermissionRequester request(String[] permissions) {
        this.pending = permissions;
        return this;
    }

    public void subscribe(Consumer<Boolean> subscriber) {
        this.subscriber = subscriber;
        launcher.launch(pending);
    }

    void onResult(Map<String, Boolean> results) {
        boolean granted = !results.isEmpty();
        for (Boolean value : results.values()) {
            granted &= Boolean.TRUE.equals(value);
        }
        if (subscriber != null) {
            subscriber.accept(granted);
        }
    }
}
