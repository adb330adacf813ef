// Stand-in for Firebase's RemoteConfigComponent; only the members the app calls.
package com.google.firebase.remoteconfig;

public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig config = new FirebaseRemoteConfig();

    /** Always the same remote config. */
    public FirebaseRemoteConfig getDefault() {
        return config;
    }
}
