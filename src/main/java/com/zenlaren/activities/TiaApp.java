package com.zenlaren.activities;

import android.app.Application;
import android.text.TextUtils;

import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;

import androidx.appcompat.app.AppCompatDelegate;

public final class TiaApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ObjectBoxStore.initialize(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        String name = getPackageName();
        if (TextUtils.isEmpty(name)) {
            name = getPackageName();
        }
        // The field is static and set when the process starts, before any activity runs. The file
        // is private to the app.
        PrefsHelper.preferences = getSharedPreferences(name + "_preferences", MODE_PRIVATE);
    }
}
