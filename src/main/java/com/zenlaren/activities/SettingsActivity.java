/*
 * Shows the app's settings screen. onCreate puts a SettingsFragment into the settings container
 * and turns on the action bar's up arrow, which onSupportNavigateUp turns into a back press. The
 * fragment inflates the root preference XML and gives the "synced_on" preference a
 * SyncPreferenceListener built with the fragment itself. findCachedView keeps a lazily created map
 * of view lookups.
 */
package com.zenlaren.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

import app.callbacks.SyncPreferenceListener;

import com.zenlaren.R;

import java.util.HashMap;

public final class SettingsActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A missing fragment manager ends onCreate with a NullPointerException before any
        // transaction starts.
        if (fragmentManager == null) {
            throw null;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.settings, new SettingsFragment());
        transaction.commit();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Each id goes to findViewById once; a null result is stored too, but a stored null reads as a
     * miss, so a missing view is searched for again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public static final class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // The "synced_on" key must exist in root_preferences, because the found preference is
            // used without a null check.
            findPreference("synced_on").setOnPreferenceClickListener(new SyncPreferenceListener(this));
        }
    }
}
