/*
 * Home screen for a logged-in executive. On creation it configures Remote Config and starts
 * fetchAndActivate, then stops if the user is logged out. Otherwise it builds the layout, tags
 * Crashlytics reports with the rep_id preference and wires seven views to NavigationClickListener
 * indices 0 to 6. It refreshes territory data once the last sync is more than 14 days old. It then
 * starts two requests, a month-to-date secondary query and an unclaimed-expenses query, whose
 * callbacks receive this activity. The options menu offers logout with confirmation, settings and
 * expenses.
 */
package com.zenlaren.activities;

import app.ViewIds;
import app.adapter.ReportAdapter;
import app.api.ApiClient;
import app.callbacks.ExecutiveClaimsCallback;
import app.callbacks.ExecutiveTotalCallback;
import app.util.SecondarySpinnersCallback;
import app.util.AppUtils;
import app.prefs.PrefsHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsController;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.zenlaren.R;
import com.zenlaren.model.Claim;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class ExecutiveArea extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the user is logged out, BaseActivity has already started LaunchScreenActivity and
        // called finish, yet the Remote Config setup below still runs.
        super.onCreate(savedInstanceState);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        FirebaseRemoteConfig remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        Intrinsics.checkExpressionValueIsNotNull(remoteConfig, "FirebaseRemoteConfig.getInstance()");
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 60 × 20 = 1200 seconds, so cached values younger than 20 minutes are reused instead of
        // being fetched again.
        settingsBuilder.setMinimumFetchIntervalInSeconds(60 * 20);
        FirebaseRemoteConfigSettings build = settingsBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
        remoteConfig.setConfigSettingsAsync(build);
        remoteConfig.setDefaults(R.xml.default_config);
        // The listener is registered with this activity, so the Tasks API drops it when the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, ConfigActivationListener.instance);
        // Stop here when logged out. The redirect has already happened, and the layout and network
        // work below must not run.
        if (!PrefsHelper.getPreferences().getBoolean("is_logged_in", false)) return;

        setContentView(R.layout.activity_executive);
        setTitle("Executive Area");

        FirebaseApp crashlyticsApp = FirebaseApp.getInstance();
        crashlyticsApp.checkNotDeleted();
        FirebaseCrashlytics crashlytics = crashlyticsApp.componentRuntime.get(FirebaseCrashlytics.class);
        // The component lookup can return null; that case becomes an explicit exception with a
        // clear message.
        if (crashlytics == null) throw new NullPointerException("FirebaseCrashlytics component is not present.");
        // rep_id defaults to 0 when it was never stored, which gives the user id "0".
        String rep = String.valueOf(PrefsHelper.getPreferences().getInt("rep_id", 0));
        CrashlyticsController controller = crashlytics.core.controller;
        controller.setUserId(rep);
        ((Button) findCachedView(ViewIds.btnAddDCR)).setOnClickListener(new NavigationClickListener(0, this));
        ((Button) findCachedView(ViewIds.btnAddOutlet)).setOnClickListener(new NavigationClickListener(1, this));
        ((Button) findCachedView(ViewIds.btnAddSecondary)).setOnClickListener(new NavigationClickListener(2, this));
        ((Button) findCachedView(ViewIds.btnViewDCR)).setOnClickListener(new NavigationClickListener(3, this));
        ((Button) findCachedView(ViewIds.btnAddAso)).setOnClickListener(new NavigationClickListener(4, this));
        ((Button) findCachedView(ViewIds.btnViewAso)).setOnClickListener(new NavigationClickListener(5, this));
        ((TextView) findCachedView(ViewIds.tvViewSecondary)).setOnClickListener(new NavigationClickListener(6, this));

        // LoginActivity writes rep_id on success; a value of 0 skips the territory sync.
        if (PrefsHelper.getPreferences().getInt("rep_id", 0) != 0) {
            // last_sync defaults to 0, so a user who has never synced always passes the 14-day
            // test.
            long last_sync = PrefsHelper.getLong("last_sync", 0L);
            // The time zone affects only calendar fields. getTime returns the same epoch
            // milliseconds in any zone, so the comparison is independent of the zone.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"));
            Intrinsics.checkExpressionValueIsNotNull(cal, "Calendar.getInstance(Tim\u2026TimeZone(\"Asia/Kolkata\"))");
            Date now = cal.getTime();
            Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance(Tim…one(\"Asia/Kolkata\")).time");
            // re-sync after 14 days
            if (now.getTime() - last_sync > 1209600000) {
                // 14 × 24 × 3600 × 1000 = 1209600000 ms. For example, a last_sync 15 days old
                // gives a difference of 1296000000, which is larger, so this request is sent.
                PrefsHelper.getTerritoryData(ApiClient.instance.getService(), 0, null, 3, null).enqueue(new SecondarySpinnersCallback());
            }
        }
        RecyclerView rvExpenseListHome = (RecyclerView) findCachedView(ViewIds.rvExpenseListHome);
        Intrinsics.checkExpressionValueIsNotNull(rvExpenseListHome, "rvExpenseListHome");
        // Horizontal, not reversed.
        rvExpenseListHome.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvExpenseListHome.setItemAnimator(new DefaultItemAnimator());
        // expenseAdapter is assigned before either request below is started.
        this.expenseAdapter = new ReportAdapter(this, this.claims, new ExpenseItemListener());
        ReportAdapter reportAdapter = this.expenseAdapter;
        if (reportAdapter != null) {
            rvExpenseListHome.setAdapter(reportAdapter);
            long startTime = System.currentTimeMillis();
            // The pattern has a literal 01 as the day, so it always yields the first of the
            // current month; any day in March formats as 01-03 followed by the year.
            SimpleDateFormat monthStartFormat = new SimpleDateFormat("01-MM-yyyy", Locale.US);
            // SimpleDateFormat uses the device's default time zone here, not the Asia/Kolkata zone
            // used for the sync check.
            String start_date = monthStartFormat.format(new Date(startTime));
            Intrinsics.checkExpressionValueIsNotNull(start_date, "format.format(Date(time))");
            long endTime = System.currentTimeMillis();
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            String end_date = dayFormat.format(new Date(endTime));
            Intrinsics.checkExpressionValueIsNotNull(end_date, "format.format(Date(time))");
            // Sends the range from the month start to today; ExecutiveTotalCallback is given this
            // activity.
            PrefsHelper.viewSecondary(ApiClient.instance.getService(), start_date, end_date, 0, 0, 0, 0, null, 96, null).enqueue(new ExecutiveTotalCallback(this));
            AVLoadingIndicatorView avloadingIndicatorView = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
            Intrinsics.checkExpressionValueIsNotNull(avloadingIndicatorView, "avProgressbar");
            // The indicator is made visible just before the expenses request, and no code in this
            // class hides it again.
            avloadingIndicatorView.setVisibility(View.VISIBLE);
            PrefsHelper.getUnclaimedExpenses(ApiClient.instance.getService(), 0, null, 3, null).enqueue(new ExecutiveClaimsCallback(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseAdapter");
        throw null;
    }

    /**
     * Handles three menu ids; any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        int id = item.getItemId();
        if (id == R.id.action_logout) {
            // Logout needs confirmation. Only the confirm button dismisses the dialog and then
            // calls AppUtils.logout; the cancel button uses the shared LogoutCancelListener.
            SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
            dialog.setTitleText("Are you sure?");
            dialog.setContentText("Would you like to logout");
            dialog.setConfirmText("Yes, Logout!");
            dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public final void onClick(SweetAlertDialog confirmDialog) {
                    confirmDialog.dismissWithAnimation();
                    AppUtils.INSTANCE.logout(ExecutiveArea.this);
                }
            });
            dialog.setCancelText("Cancel");
            dialog.setCancelClickListener(LogoutCancelListener.instance);
            dialog.show();
            return true;
        } else if (id == R.id.action_settings) {
            // Settings is started directly with the application context rather than through
            // openActivity, though it prints the same message.
            System.out.println("openActivity called");
            startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
            return true;
        } else if (id == R.id.action_expenses) {
            openActivity(this, ViewExpenses.class);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.exe_menu, menu);
        return true;
    }

    /**
     * Same lazy cache as BaseActivity: a null result is stored but looked up again on the next
     * call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(i, findViewById);
        return findViewById;
    }

    /**
     * Used by NavigationClickListener and by the expenses menu item. A null activity throws
     * NullPointerException, and the intent is built on the application context but started from
     * the activity.
     */
    public static final void openActivity(ExecutiveArea executiveArea, Class cls) {
        if (executiveArea == null) {
            throw null;
        }
        System.out.println("openActivity called");
        executiveArea.startActivity(new Intent(executiveArea.getApplicationContext(), cls));
    }

    public ExecutiveArea() {
    }

    /**
     * Backing list for expenseAdapter; it starts empty.
     */
    public List<Claim> claims = new ArrayList();
    public ReportAdapter expenseAdapter;
    public HashMap viewCache; 
}
