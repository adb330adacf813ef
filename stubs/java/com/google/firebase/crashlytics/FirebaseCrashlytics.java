// Stand-in for FirebaseCrashlytics; only the members the app calls.
package com.google.firebase.crashlytics;

import com.google.firebase.crashlytics.internal.common.CrashlyticsController;

public final class FirebaseCrashlytics {
    public final Core core = new Core();

    /** CrashlyticsCore, holding the controller. */
    public static final class Core {
        public final CrashlyticsController controller = new CrashlyticsController();
    }
}
