package unnamed;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.music.photo.videos.videomaker.R;

/**
 * The channel "channel_id_create" that the export progress notification posts to (API 26+).
 */
@TargetApi(26)
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "channel_id_create";

    /** A new low-importance channel, named and described from the resources. */
    public static NotificationChannel create(Context context) {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                context.getString(R.string.channel_create_video_name), NotificationManager.IMPORTANCE_LOW);
        channel.setDescription(context.getString(R.string.channel_create_video_description));
        return channel;
    }

    /** No lights and no vibration: the progress updates come often. */
    public static void configureDefaults(NotificationChannel channel) {
        channel.enableLights(false);
        channel.enableVibration(false);
    }

    /** Silent, and no badge on the launcher icon. */
    public static void applyNotificationSettings(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.setShowBadge(false);
    }
}
