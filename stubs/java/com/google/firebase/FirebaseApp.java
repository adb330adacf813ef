// Stand-in for FirebaseApp; only the members the app calls.
package com.google.firebase;

import com.google.firebase.components.ComponentRuntime;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    private FirebaseApp() {
    }

    /** The one app, made on first use. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** This app is never deleted. */
    public void checkNotDeleted() {
    }
}
