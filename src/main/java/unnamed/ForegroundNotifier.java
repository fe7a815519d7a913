package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;
import android.os.Build;

/**
 * Puts a service in the foreground under notification 1001 (API 29+). From API 34 on the
 * foreground service type must be given; it matches the manifest's dataSync.
 */
@TargetApi(29)
public final class ForegroundNotifier {
    public static final int NOTIFICATION_ID = 1001;

    public static void show(Service service, Notification notification) {
        if (Build.VERSION.SDK_INT >= 34) {
            service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        } else {
            service.startForeground(NOTIFICATION_ID, notification);
        }
    }
}
