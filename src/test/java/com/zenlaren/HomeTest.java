/*
 * Drives the logged-in home screen against the local API server and checks what it shows and does.
 * One test posts a sale dated today through the server's form endpoint, then opens home and checks
 * the month total, the claims list, the territory tables written by the first sync, the last_sync
 * time and where each button leads. Another stores a recent last_sync to show that no sync runs
 * then. A third walks the logout dialog through Cancel and then confirm.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zenlaren.activities.*;
import com.zenlaren.database.Distributors;
import com.zenlaren.database.Districts;
import com.zenlaren.database.Shop;
import com.zenlaren.database.Taluk;
import io.objectbox.BoxStore;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTestBase {
    /** Records a sale dated today for rep 501, as AddSecondary would. */
    private void postSaleToday(String amount) throws Exception {
        // Locale.US keeps the day, month and year digits ASCII whatever the default locale;
        // today's date places the sale inside the current month's total.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/service/v2/update_sec.php").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("api_key", "field-sales-dev-key");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("dist_id=21&shop_id=3001&bill_date=" + today + "&bill_num=HT-1&bill_amount=" + amount
                    + "&rep_id=501&version=19").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the body completes the request; the server's JSON reply must report success, or
        // the home total below would have nothing to show.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"success\":1"));
    }

    @Test
    public void homeShowsMonthTotalAndClaimsSyncsTerritoryAndNavigates() throws Exception {
        postSaleToday("1234567");
        loggedIn();
        ExecutiveArea a = open(ExecutiveArea.class);

        // The default locale's grouping is used so the expected string matches the screen, for
        // example 1,234,567 under a US locale.
        String total = NumberFormat.getInstance().format(1234567);
        await(() -> {
            // Each poll advances the main looper by 100 ms, so posted UI updates and delays run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return text(a, R.id.tvSecondary).equals(total);
        });
        RecyclerView claims = a.findViewById(R.id.rvExpenseListHome);
        await(() -> claims.getChildCount() == 2);
        assertEquals("October 2026", ((TextView) claims.getChildAt(0).findViewById(R.id.tvMonth)).getText().toString());
        assertEquals("Submitted", ((TextView) claims.getChildAt(1).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());

        // With no last_sync stored, the home screen syncs; these counts are the sizes of the
        // server's seeded lists.
        await(() -> count(Shop.class) == 4);
        assertEquals(3, count(Districts.class));
        assertEquals(4, count(Distributors.class));
        assertEquals(5, count(Taluk.class));
        // last_sync must have been written within the last minute, that is, by this sync.
        assertTrue(System.currentTimeMillis() - PrefsHelper.getLong("last_sync", 0L) < 60000);

        // Parallel arrays: buttons[i] must open screens[i], so both keep the same length and
        // order.
        int[] buttons = {R.id.btnAddDCR, R.id.btnAddOutlet, R.id.btnAddSecondary, R.id.btnViewDCR, R.id.btnAddAso,
                R.id.btnViewAso, R.id.tvViewSecondary};
        Class<?>[] screens = {AddCalls.class, AddOutlet.class, AddSecondary.class, ViewDcr.class, AddAsoActivity.class,
                ViewAsoActivity.class, ViewSecondary.class};
        for (int i = 0; i < buttons.length; i++) {
            click(a, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start only.
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void noTerritorySyncWithinFourteenDays() {
        loggedIn();
        // Thirteen days back, in long milliseconds, falls inside the fourteen-day window in which
        // the home screen skips the territory sync.
        long recent = System.currentTimeMillis() - 13L * 24 * 3600 * 1000;
        PrefsHelper.putLong("last_sync", recent);
        ExecutiveArea a = open(ExecutiveArea.class);
        RecyclerView claims = a.findViewById(R.id.rvExpenseListHome);
        // Waiting for the claims shows the screen has finished loading before the tables are
        // checked.
        await(() -> claims.getChildCount() == 2);
        assertEquals(0, count(Districts.class));
        assertEquals(0, count(Shop.class));
        // The stored time is unchanged, which proves no sync wrote it.
        assertEquals(recent, PrefsHelper.getLong("last_sync", 0L));
    }

    @Test
    public void logoutAsksFirstThenClearsSessionAndStore() {
        loggedIn();
        ExecutiveArea a = open(ExecutiveArea.class);
        // Lets the first sync finish before logout, so the store holds three districts to be
        // cleared.
        await(() -> count(Districts.class) == 3);
        // Kept so the checks below can prove logout closes this store and puts a new one in its
        // place.
        BoxStore before = ObjectBoxStore.boxStore;

        shadowOf(a).clickMenuItem(R.id.action_logout);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        button(dialog, "Cancel").performClick();
        // Idling runs the dismissal the dialog's button posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(a.isFinishing());
        assertTrue(PrefsHelper.getPreferences().getBoolean("is_logged_in", false));
        // Cancel leaves the session flag and the stored data as they were.
        assertEquals(3, count(Districts.class));

        shadowOf(a).clickMenuItem(R.id.action_logout);
        dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        button(dialog, "Yes, Logout!").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(PrefsHelper.getPreferences().getBoolean("is_logged_in", false));
        // The default of -1 tells a stored 0 apart from a missing key, so this proves logout
        // writes 0.
        assertEquals(0L, PrefsHelper.getLong("last_sync", -1L));
        assertTrue(before.closed);
        assertNotSame(before, ObjectBoxStore.boxStore);
        assertEquals(0, count(Districts.class));
        assertEquals(0, count(Shop.class));
        assertTrue(a.isFinishing());
        assertEquals(LaunchScreenActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
