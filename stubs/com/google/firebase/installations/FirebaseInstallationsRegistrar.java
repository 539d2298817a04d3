package com.google.firebase.installations;

/**
 * Stand-in for Firebase's FirebaseInstallationsRegistrar (its component factory a). Firebase Installations is not had here, so
 * the factory has no component to make.
 */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(Object container) {
        throw new UnsupportedOperationException("Firebase Installations is not available here");
    }
}
