package com.google.firebase.sessions;

/**
 * Stand-in for Firebase's FirebaseSessionsRegistrar (its component factory a). Firebase Sessions is not had here, so
 * the factory has no component to make.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(Object container) {
        throw new UnsupportedOperationException("Firebase Sessions is not available here");
    }
}
