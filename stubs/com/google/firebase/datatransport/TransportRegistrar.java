package com.google.firebase.datatransport;

/**
 * Stand-in for Firebase's TransportRegistrar (its component factory a). Firebase data transport is not had here, so
 * the factory has no component to make.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(Object container) {
        throw new UnsupportedOperationException("Firebase data transport is not available here");
    }
}
