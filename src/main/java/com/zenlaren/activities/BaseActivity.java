/*
 * Base screen that works as a login gate and caches view lookups. On creation and on every resume
 * it reads the is_logged_in preference; when that is false it starts LaunchScreenActivity and
 * finishes itself. Subclasses call findCachedView to look views up by id through a lazily created
 * map.
 */
package com.zenlaren.activities;

import app.prefs.PrefsHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unset preference defaults to false, so it counts as logged out. Subclass code after
        // super.onCreate still runs after finish, so subclasses such as ExecutiveArea repeat this
        // check.
        if (!PrefsHelper.getPreferences().getBoolean("is_logged_in", false)) {
            startActivity(new Intent(this, LaunchScreenActivity.class));
            finish();
        }
    }

    @Override
    public void onResume() {
        // The check runs again on resume, so a screen left in the back stack is redirected if the
        // flag was cleared in the meantime.
        if (!PrefsHelper.getPreferences().getBoolean("is_logged_in", false)) {
            startActivity(new Intent(this, LaunchScreenActivity.class));
            finish();
        }
        super.onResume();
    }

    /**
     * A null from findViewById is stored, but a null get counts as a miss, so that id is looked up
     * again on the next call.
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

    public HashMap viewCache;
}
