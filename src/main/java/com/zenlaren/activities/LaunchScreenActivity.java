package com.zenlaren.activities;

import app.ViewIds;
import a.c.b.c_2;
import a.c.b.r.f_2;
import a.c.b.r.g_2;
import a.c.b.r.l_2;
import a.c.b.r.o;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import b.b.k.t;

import com.zenlaren.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entry screen when not logged in. It opens either the distributor page or the executive login.
 */
public final class LaunchScreenActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_screen);
        c_2 firebaseApp = c_2.b();
        firebaseApp.a();
        g_2 remoteConfig = firebaseApp.d.a(o.class).c();
        Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        l_2.b_2 settingsBuilder = new l_2.b_2();
        // 60 here, where ExecutiveArea passes 60 * 20 to the same method.
        settingsBuilder.a(60);
        l_2 build = new l_2(settingsBuilder, null);
        Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
        t.g(remoteConfig.c, new f_2(remoteConfig, build));
        remoteConfig.c(R.xml.default_config);
        // The listener only rejects a null task. Nothing waits on the result before the buttons
        // work.
        remoteConfig.a().b(this, ConfigFetchListener.instance);
        ((Button) findCachedView(ViewIds.btnDistributor)).setOnClickListener(new LaunchNavigationListener(0, this));
        ((Button) findCachedView(ViewIds.btnExecutive)).setOnClickListener(new LaunchNavigationListener(1, this));
    }

    /**
     * Views are cached per id. A null result is searched again on the next call.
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
