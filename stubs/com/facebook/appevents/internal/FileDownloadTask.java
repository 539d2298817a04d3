package com.facebook.appevents.internal;

import java.io.File;

/**
 * Stand-in for the Facebook SDK's FileDownloadTask (told when a model file is downloaded).
 */
public final class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
