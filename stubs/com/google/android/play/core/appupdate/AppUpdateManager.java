package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Stand-in for Play In-App Updates' AppUpdateManager.
 */
public interface AppUpdateManager {
    /**
     * Only two of the library's methods.
     */
    Task<AppUpdateInfo> getAppUpdateInfo();

    void unregisterListener(InstallStateUpdatedListener listener);
}
