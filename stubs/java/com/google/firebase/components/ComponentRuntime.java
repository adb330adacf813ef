// Stand-in for Firebase's ComponentRuntime: one instance per component class.
package com.google.firebase.components;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {
    private final Map<Class<?>, Object> made = new HashMap<>();

    /** The remote-config and crash-reporting components; null for any other class. */
    public synchronized <T> T get(Class<T> key) {
        Object component = made.get(key);
        if (component == null) {
            if (key == RemoteConfigComponent.class) component = new RemoteConfigComponent();
            else if (key == FirebaseCrashlytics.class) component = new FirebaseCrashlytics();
            else return null;
            made.put(key, component);
        }
        return key.cast(component);
    }
}
