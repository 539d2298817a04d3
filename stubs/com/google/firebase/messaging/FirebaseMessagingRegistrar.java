package com.google.firebase.messaging;

/**
 * Stand-in for Firebase's FirebaseMessagingRegistrar (its component factory a). Firebase Cloud Messaging is not had here, so
 * the factory has no component to make.
 */
public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static Object a(Object container) {
        throw new UnsupportedOperationException("Firebase Cloud Messaging is not available here");
    }
}
