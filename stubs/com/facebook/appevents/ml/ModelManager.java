package com.facebook.appevents.ml;

import java.io.File;

/**
 * Stand-in for the Facebook SDK's ModelManager. Events go nowhere here: a downloaded model file is
 * accepted and dropped.
 */
public final class ModelManager {
    private ModelManager() {
    }

    public static final class TaskHandler {
        public static final class Companion {
            private Companion() {
            }

            public static void b(TaskHandler handler, Model model, File file) {
            }
        }
    }
}
