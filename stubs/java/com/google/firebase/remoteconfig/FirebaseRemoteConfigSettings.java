// Stand-in for FirebaseRemoteConfigSettings; only the members the app calls.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static final class Builder {
        /**
         * Unset, this is 0 here; Firebase's builder defaults to twelve hours.
         */
        long minimumFetchIntervalSeconds;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
