/*
 * A WorkManager job that posts a low-importance notification, then watches the whole external
 * storage tree through a RecursiveFileObserver until the work is stopped. doWork blocks its worker
 * thread, waking every ten seconds only to check isStopped, and stops the observer when it leaves
 * by any path. onStopped stops it too, and because the observer's stopWatching returns early once
 * its list is gone, the second call does nothing.
 */
package com.nlbn.ads.worker;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zentetec.currency.converter.R;

import notifications.NotificationBuilder;


public class FileObserverWorker extends Worker {
    /**
     * Kept so RecursiveFileObserver.onEvent can pass it to the notification helper.
     */
    public final Context context;

    public RecursiveFileObserver observer;

    public FileObserverWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    public final void showServiceNotification() {
        NotificationManager manager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = new NotificationChannel("FileObserverChannel",
                "File Observer Service",
                NotificationManager.IMPORTANCE_LOW);
        manager.createNotificationChannel(channel);

        NotificationBuilder notiBuilder = new NotificationBuilder(getApplicationContext(), "FileObserverChannel");
        notiBuilder.setContentTitle("Monitoring Files");
        notiBuilder.notification.icon = R.drawable.ic_notification_small;
        notiBuilder.priority = -1;
        notiBuilder.contentText = NotificationBuilder.limitLength("Resume your reading where you left off!");
        // Posting under id 0 means a repeat run replaces the earlier notification rather than
        // adding another.
        manager.notify(0, notiBuilder.build());
    }

    @NonNull
    @Override
    public final Result doWork() {
        try {
            showServiceNotification();
            // Khởi động FileObserver
            observer = new RecursiveFileObserver(Environment.getExternalStorageDirectory().getAbsolutePath(), new WorkerEventListener(this));
            observer.startWatching();

            while (!isStopped()) {
                // An interrupt during the sleep throws InterruptedException, which the catch turns
                // into a failure result.
                Thread.sleep(10000);
            }

            // Trả về kết quả thành công
            return Result.success();

        } catch (Exception e) {
            // Trả về kết quả thất bại
            return Result.failure();
        } finally {
            observer.stopWatching();
        }
    }


    @Override
    public final void onStopped() {
        super.onStopped();
        // Dừng FileObserver khi Worker bị dừng
        if (observer != null) {
            observer.stopWatching();
        }
    }
}
