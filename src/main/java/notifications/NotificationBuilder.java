package notifications;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification builder whose icon, priority and text are set as fields; build() applies them.
 */
public class NotificationBuilder extends NotificationCompat.Builder {
    /** Holds the icon, set here directly. */
    public final Notification notification = new Notification();
    public int priority;
    public CharSequence contentText;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** The text cut to the length a notification keeps. */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    @Override
    public Notification build() {
        setSmallIcon(notification.icon);
        setPriority(priority);
        setContentText(contentText);
        return super.build();
    }
}
