/*
 * Platform hooks for notifications and mobile data. They build the intent for the app's
 * notification settings, report the data state as 1 or 2, and create or inspect the notification
 * channel.
 */
package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class NotificationHelper extends SplitScreenDetector {
    @Override
    public final Intent createNotificationSettingsIntent(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        return intent;
    }

    @Override
    public final int getMobileDataState(Context context, TelephonyManager telephonyManager) {
        Store store = ServiceRegistry.instance.store;
        // Because of short-circuiting, isDataEnabled is queried only when the permission is held.
        // The result is 1 for no permission or data off, and 2 for data on.
        if (!Store.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE") || !telephonyManager.isDataEnabled()) {
            return 1;
        }
        return 2;
    }

    @Override
    public final void createNotificationChannel(Context context) {
        NotificationChannels.prepare();
        ConfigKey key = AdConfigKeys.NOTIFICATION_CHANNEL;
        // The channel is built from the integer stored under the channel key in AdSettings, after
        // prepare and before configure, and only then registered.
        NotificationChannel create = NotificationChannels.create((Integer) AdSettings.instance.values.get(key));
        NotificationChannels.configure(create);
        ((NotificationManager) PlatformServices.getNotificationService(context)).createNotificationChannel(create);
    }

    @Override
    public final boolean isNotificationChannelDisabled(Context context) {
        NotificationChannel find = NotificationChannels.find((NotificationManager) PlatformServices.getNotificationService(context));
        // A missing channel counts as enabled; importance 0 is
        // NotificationManager.IMPORTANCE_NONE, under which the channel's notifications are not
        // shown.
        if (find == null) {
            return false;
        }
        if (find.getImportance() == 0) {
            return true;
        }
        return false;
    }
}
