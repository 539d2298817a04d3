package com.google.firebase.abt.component;

/**
 * Stand-in for Firebase's AbtRegistrar (its component factory a). Firebase A/B Testing is not had here, so
 * the factory has no component to make.
 */
public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(Object container) {
        throw new UnsupportedOperationException("Firebase A/B Testing is not available here");
    }
}
