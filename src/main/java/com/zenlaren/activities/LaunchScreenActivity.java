/*
 * Entry screen reached when logged out. On creation it gives Remote Config a 60-second minimum
 * fetch interval and the R.xml.default_config defaults, then starts fetchAndActivate with the
 * no-op ConfigFetchListener. It wires two buttons to LaunchNavigationListener, which opens
 * DistributorActivity or LoginActivity. It makes no login check of its own.
 */
package com.zenlaren.activities;

import app.ViewIds;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.zenlaren.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_screen);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        FirebaseRemoteConfig remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // This is 60 seconds, against 1200 in ExecutiveArea; both screens configure the same
        // default instance, so whichever call ran last decides the interval.
        settingsBuilder.setMinimumFetchIntervalInSeconds(60);
        FirebaseRemoteConfigSettings build = settingsBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
        remoteConfig.setConfigSettingsAsync(build);
        // Defaults apply to any key that has no fetched value, d_url included.
        remoteConfig.setDefaults(R.xml.default_config);
        // The fetch is not awaited and the buttons work at once, so DistributorActivity may read
        // d_url before this fetch has activated.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, ConfigFetchListener.instance);
        ((Button) findCachedView(ViewIds.btnDistributor)).setOnClickListener(new LaunchNavigationListener(0, this));
        ((Button) findCachedView(ViewIds.btnExecutive)).setOnClickListener(new LaunchNavigationListener(1, this));
    }

    /**
     * Lazy id cache; a null result is stored but looked up again on the next call.
     */
    public View findCachedView(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(key);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(key);
        this.viewCache.put(key, findViewById);
        return findViewById;
    }

    public LaunchScreenActivity() {
    }

    public HashMap viewCache;
}
