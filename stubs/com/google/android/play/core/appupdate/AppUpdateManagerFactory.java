package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Stand-in for Play In-App Updates' AppUpdateManagerFactory. There is no Play Store here: the
 * manager answers that no update is available, so no install ever reports to a listener.
 */
public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return Tasks.forResult(new AppUpdateInfo());
            }

            @Override
            public void unregisterListener(InstallStateUpdatedListener listener) {
            }
        };
    }
}
