package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyValue;

/**
 * Stand-in for Firebase's ExecutorsRegistrar: its shared background, lite and blocking executors,
 * each a ScheduledExecutorService made on first use. Firebase itself is not had here.
 */
public final class ExecutorsRegistrar {
    public static final LazyValue BG_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyValue LITE_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final LazyValue BLOCKING_EXECUTOR = new LazyValue(() -> Executors.newScheduledThreadPool(1));

    private ExecutorsRegistrar() {
    }
}
