/*
 * Tests the manual territory sync on the settings screen, which is opened from the home menu. Each
 * test first stores a last_sync from a day ago so the home screen skips its own sync, leaving the
 * tables empty until the sync row is tapped. The cases are a full sync, a server whose lists
 * repeat an entry, and a rep id the server refuses.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import apiserver.ApiServer;
import app.prefs.PrefsHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.activities.SettingsActivity;
import com.zenlaren.database.Distributors;
import com.zenlaren.database.Districts;
import com.zenlaren.database.Shop;
import com.zenlaren.database.Taluk;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class SettingsTest extends AppTestBase {

    /** The synced_on row: the preference list's first row inside the settings container. */
    private static ViewGroup syncRow(SettingsActivity s) {
        // Path: the settings container, its first child (the preference list), then that list's
        // first row; it breaks if the layout or the order of the preferences changes.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) s.findViewById(R.id.settings)).getChildAt(0)).getChildAt(0);
    }

    private static SettingsActivity openFromHomeMenu() {
        // One day ago is inside the fourteen-day window, so opening home does not sync.
        long recent = System.currentTimeMillis() - 24L * 3600 * 1000;
        PrefsHelper.putLong("last_sync", recent);
        ExecutiveArea home = open(ExecutiveArea.class);
        shadowOf(home).clickMenuItem(R.id.action_settings);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        // Opening with the captured intent passes on whatever the home menu put in it.
        return open(SettingsActivity.class, next);
    }

    @Test
    public void tappingSyncRowStoresTerritoryAndShowsLastSynced() {
        loggedIn();
        SettingsActivity s = openFromHomeMenu();
        ViewGroup row = syncRow(s);
        TextView summary = (TextView) row.getChildAt(1);
        // The summary is blank at first, even though a last_sync is stored.
        assertEquals("", summary.getText().toString());
        assertEquals(0, count(Districts.class));

        View spinner = s.findViewById(R.id.avProgressbar);
        row.performClick();
        // The spinner is shown as soon as the row is clicked, before the request returns.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        await(() -> spinner.getVisibility() == View.GONE);
        assertEquals("Last Synced: just now", summary.getText().toString());
        assertEquals(3, count(Districts.class));
        assertEquals(4, count(Distributors.class));
        assertEquals(5, count(Taluk.class));
        assertEquals(4, count(Shop.class));
        assertTrue(System.currentTimeMillis() - PrefsHelper.getLong("last_sync", 0L) < 60000);
    }

    @Test
    public void repeatedTalukAndOutletInSyncAreStoredOnce() throws Exception {
        // A server whose sync sends the first taluk and the first outlet twice.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // Appends a copy of each list's first entry, so taluks and outlets each carry one
        // duplicate.
        for (String list : new String[] {"taluks", "outlets"}) seed.getAsJsonArray(list).add(seed.getAsJsonArray(list).get(0));
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        // The new seed is handed over through a system property while the server restarts; the
        // property is cleared and the file deleted right after the start.
        server.stop();
        System.setProperty("api.seed", file.toString());
        // Port 0 picks a free port, so api.address is pointed at the new one below.
        server = ApiServer.start(0);
        System.clearProperty("api.seed");
        Files.delete(file);
        System.setProperty("api.address", "http://127.0.0.1:" + server.port());
        loggedIn();
        SettingsActivity s = openFromHomeMenu();
        View spinner = s.findViewById(R.id.avProgressbar);
        syncRow(s).performClick();
        await(() -> spinner.getVisibility() == View.GONE);
        // The counts match the plain seed, so each duplicate is stored once, not twice.
        assertEquals(5, count(Taluk.class));
        assertEquals(4, count(Shop.class));
    }

    @Test
    public void refusedSyncHidesSpinnerAndKeepsSummaryAndTables() {
        // Rep 999 is unknown to the server, so its sync request is refused.
        PrefsHelper.getPreferences().edit().putBoolean("is_logged_in", true).putInt("rep_id", 999).apply();
        SettingsActivity s = openFromHomeMenu();
        long before = PrefsHelper.getLong("last_sync", 0L);
        ViewGroup row = syncRow(s);
        View spinner = s.findViewById(R.id.avProgressbar);
        row.performClick();
        await(() -> spinner.getVisibility() == View.GONE);
        assertEquals("", ((TextView) row.getChildAt(1)).getText().toString());
        // A refused sync writes nothing: not last_sync, not the summary, not any table.
        assertEquals(before, PrefsHelper.getLong("last_sync", 0L));
        assertEquals(0, count(Districts.class));
    }
}
