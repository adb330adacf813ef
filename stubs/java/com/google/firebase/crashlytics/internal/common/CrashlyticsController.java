// Stand-in for Crashlytics' CrashlyticsController; there is no crash report store here, so the user id stays in memory.
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsController {
    private volatile String userId;

    public void setUserId(String id) {
        userId = id;
    }
}
