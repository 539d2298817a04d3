package com.nlbn.ads.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nlbn.ads.util.AdsApplication;

import java.io.File;

/**
 * Stand-in for the ad library's NotificationHelper: posts a notification naming a new file, which
 * opens the app through the application's getIntentOpenNotification().
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "new_files";
    private static NotificationHelper instance;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public void showNewFileDownloadedNotification(Context context, String path) {
        show(context, path, 1, android.R.drawable.stat_sys_download_done);
    }

    public void showNewScreenshotNotification(Context context, String path) {
        show(context, path, 2, android.R.drawable.ic_menu_gallery);
    }

    private void show(Context context, String path, int id, int icon) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "New files", NotificationManager.IMPORTANCE_DEFAULT));
        }
        AdsApplication app = (AdsApplication) context.getApplicationContext();
        PendingIntent open = PendingIntent.getActivity(context, id, app.getIntentOpenNotification(),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(new File(path).getName())
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
