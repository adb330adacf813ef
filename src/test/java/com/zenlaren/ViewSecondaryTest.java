/*
 * Tests the secondary sales report screen. Its district, taluk and distributor filters come from
 * the territory stored by the home screen's sync, and both the view and email buttons require a
 * date range. Viewing lists sales grouped by distributor with their sum, and emailing saves a
 * report file named in a toast. A rep id the server refuses shows the server's message as the only
 * toast.
 */
package com.zenlaren;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;
import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.activities.ViewSecondary;
import com.zenlaren.database.Distributors;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ViewSecondaryTest extends AppTestBase {
    @Test
    public void filtersFromStoredTerritoryViewsGroupedSalesAndMailsReport() throws Exception {
        loggedIn();
        open(ExecutiveArea.class);
        // The filters read the stored territory, so the test waits for the home screen's sync to
        // write it before opening the report.
        await(() -> PrefsHelper.getLong("last_sync", 0L) != 0
                && ObjectBoxStore.boxStore.boxFor(Distributors.class).getAll().size() == 4);
        ViewSecondary a = open(ViewSecondary.class);
        assertEquals("ALL", text(a, R.id.actDistrict));
        assertEquals("ALL", text(a, R.id.actTaluk));
        assertEquals("ALL", text(a, R.id.actDistributor));
        // choose picks by dropdown position, so a change in the list's order changes which
        // district this is.
        choose(a, R.id.actDistrict, 1);
        assertEquals("Ernakulam", text(a, R.id.actDistrict));
        // West of UTC the picker's UTC midnight is the evening before in local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        ViewDcrTest.pickRange(a, R.id.btnDateRange, 2026, 11, 1, 2026, 11, 30);
        // The button shows the chosen days, not the evening before.
        assertEquals("01-11-2026 to 30-11-2026", text(a, R.id.btnDateRange));

        click(a, R.id.btnView);
        ViewGroup list = a.findViewById(R.id.rvSecondaryList);
        await(() -> list.getChildCount() == 2);
        // The group's sum adds its sales: 12500 + 8000 = 20500.
        assertGroup(list.getChildAt(0), "Cochin Traders", "20500",
                "03-11-2026", "Sree Hardware", "12500", "10-11-2026", "Marine Paints", "8000");
        assertGroup(list.getChildAt(1), "Periyar Agencies", "15000", "12-11-2026", "Aluva Building Centre", "15000");

        choose(a, R.id.actTaluk, 2);
        assertEquals("Aluva Taluk", text(a, R.id.actTaluk));
        // Reset so the count below holds only the email's toast.
        ShadowToast.reset();
        click(a, R.id.btnEmail);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        String message = ShadowToast.getTextOfLatestToast();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(message, message.contains("report for arun@fieldsales.test was saved to "));
        // The path is whatever follows "saved to ", which is nine characters long.
        Path report = Path.of(message.substring(message.indexOf("saved to ") + 9));
        assertTrue(report.startsWith(Path.of("target", "outbox")));
        String mail = Files.readString(report);
        // Deleted so reports do not pile up under target/outbox between runs.
        Files.delete(report);
        assertTrue(mail, mail.contains("District: Ernakulam\nTaluk: Aluva Taluk\nDistributor: ALL"));
        // Only the distributor in the chosen taluk appears, so the mail follows the taluk filter.
        assertTrue(mail, mail.contains("Periyar Agencies: 15000") && !mail.contains("Cochin Traders"));
        assertEquals(0, list.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());
    }

    @Test
    public void missingRangeAndRefusedMailAreShown() {
        loggedIn();
        ViewSecondary a = open(ViewSecondary.class);
        click(a, R.id.btnView);
        // Both buttons check the range locally, with no request and no spinner.
        assertEquals("Select a date range", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(a, R.id.btnEmail);
        assertEquals("Select a date range", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());

        ShadowToast.reset();
        ViewDcrTest.pickRange(a, R.id.btnDateRange, 2025, 1, 1, 2025, 1, 31);
        // Switched after the range is picked, so only the mail request carries the unknown rep id.
        PrefsHelper.getPreferences().edit().putInt("rep_id", 999).apply();
        click(a, R.id.btnEmail);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Unknown rep_id 999", ShadowToast.getTextOfLatestToast());
        // The refusal is the only toast since the reset, so the screen shows no other message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());
    }

    /** Distributor and sum, then date, outlet and amount of each sale. */
    private static void assertGroup(View row, String distributor, String sum, String... sales) {
        assertEquals(distributor, ((TextView) row.findViewById(R.id.tvDistributor)).getText().toString());
        assertEquals(sum, ((TextView) row.findViewById(R.id.tvDistAmount)).getText().toString());
        ViewGroup rows = row.findViewById(R.id.salesContainer);
        // Each sale takes three values; value i goes to row i / 3 and view i % 3, so i = 4 is the
        // second row's outlet.
        assertEquals(sales.length / 3, rows.getChildCount());
        int[] ids = {R.id.tvSalesDate, R.id.tvOutlet, R.id.tvSalesAmount};
        for (int i = 0; i < sales.length; i++)
            assertEquals(sales[i], ((TextView) rows.getChildAt(i / 3).findViewById(ids[i % 3])).getText().toString());
    }
}
