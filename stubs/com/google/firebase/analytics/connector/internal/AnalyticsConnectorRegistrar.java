package com.google.firebase.analytics.connector.internal;

/**
 * Stand-in for Firebase's AnalyticsConnectorRegistrar (its component factory,
 * _lambda$getComponents$0). Firebase Analytics is not had here, so the factory has no component
 * to make.
 */
public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(Object container) {
        throw new UnsupportedOperationException("Firebase Analytics is not available here");
    }
}
