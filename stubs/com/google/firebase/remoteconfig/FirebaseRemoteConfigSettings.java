package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase's FirebaseRemoteConfigSettings: fetch settings, which the serverless
 * remote config stand-in accepts.
 */
public class FirebaseRemoteConfigSettings {
    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setFetchTimeoutInSeconds(long seconds) {
            return this;
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
