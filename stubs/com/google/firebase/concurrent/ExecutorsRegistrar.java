package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyValue;

/**
 * Stand-in for Firebase's ExecutorsRegistrar: its shared executors (shrunk names a: background,
 * b: lite, c: blocking), each a ScheduledExecutorService made on first use. Firebase itself is not
 * had here.
 */
public final class ExecutorsRegistrar {
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()));
    public static final LazyValue c = new LazyValue(() -> Executors.newScheduledThreadPool(1));

    private ExecutorsRegistrar() {
    }
}
