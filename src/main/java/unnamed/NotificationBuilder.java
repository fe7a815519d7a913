package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The export progress notification: title, text, icon (notification.icon) and a progress bar,
 * built through NotificationCompat.Builder on the given channel.
 */
public final class NotificationBuilder {
    /** Longest text kept, as NotificationCompat keeps it. */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    /** Id of the export progress notification. */
    public static final int NOTIFICATION_ID = 1001;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Cuts a text down to MAX_CHARSEQUENCE_LENGTH characters; null stays null. */
    public static CharSequence formatText(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void setTitle(CharSequence title) {
        this.contentTitle = formatText(title);
    }

    public void setText(CharSequence text) {
        this.contentText = formatText(text);
    }

    /** Posts (or updates) the notification under NOTIFICATION_ID. */
    public void show() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(NOTIFICATION_ID, build());
        }
    }

    /** An ongoing, silent notification showing the current fields. */
    public Notification build() {
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(notification.icon)
                .setProgress(progressMax, progress, progressIndeterminate)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }
}
