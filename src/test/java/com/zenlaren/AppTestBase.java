package com.zenlaren;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;
import app.api.ApiClient;
import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;
import app.util.SecondarySpinnersCallback;
import apiserver.ApiServer;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the API server stand-in on a free loopback port and points the app at it; dates are in India's time zone. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        // Remote config defaults, as the launch and home screens set them before any request.
        FirebaseApp.getInstance().componentRuntime.get(RemoteConfigComponent.class).getDefault().setDefaults(R.xml.default_config);
        server = ApiServer.start(0);
        System.setProperty("api.address", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The session LoginActivity leaves behind for the seed's first rep. */
    protected static void loggedIn() {
        PrefsHelper.getPreferences().edit().putBoolean("is_logged_in", true).putInt("rep_id", 501).apply();
    }

    /** Logged in, with the territory stored by the home screen's own sync call. */
    protected static void loggedInAndSynced() {
        loggedIn();
        PrefsHelper.getTerritoryData(ApiClient.instance.getService(), 0, null, 3, null).enqueue(new SecondarySpinnersCallback());
        await(() -> PrefsHelper.getLong("last_sync", 0L) != 0);
    }

    protected static int count(Class<?> type) {
        return ObjectBoxStore.boxStore.boxFor(type).getAll().size();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds, while replies arrive from the server. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date picker from the given view, sets the date (month 1-12) and confirms. */
    protected static void pickDate(Activity a, int opener, int year, int month, int day) {
        click(a, opener);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) d.getWindow().getDecorView().findViewWithTag("date")).updateDate(year, month - 1, day);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view of a dialog with this text. */
    protected static View button(Dialog d, String label) {
        View v = find(d.getWindow().getDecorView(), label);
        assertNotNull(label, v);
        return v;
    }

    protected static View find(View v, String s) {
        if (v instanceof TextView && v.isShown() && s.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
    }

    /** The texts a view and its children show, each followed by "|". */
    protected static String texts(View v) {
        if (v instanceof TextView t) return t.getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) s.append(texts(g.getChildAt(i)));
        return s.toString();
    }

    /** Picks a row of the dropdown as a tap on it would. */
    protected static void choose(Activity a, int id, int position) {
        AutoCompleteTextView v = a.findViewById(id);
        v.requestFocus();
        v.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        v.setListSelection(position);
        v.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
