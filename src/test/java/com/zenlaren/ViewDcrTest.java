/*
 * Tests the daily report list. A date range picked in the dialog loads expandable report rows. A
 * hint about tapping dates follows each non-empty list until it is dismissed for good, and an
 * empty range shows an error dialog. pickRange is shared with other tests. latestSweet looks for
 * the newest sweet-alert dialog among all shown ones, since the picker's own dialog may be newer.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import app.prefs.PrefsHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zenlaren.activities.ViewDcr;
import java.util.TimeZone;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ViewDcrTest extends AppTestBase {
    @Test
    public void rangeListsExpandableReportsAndHintCanBeSilenced() {
        loggedIn();
        ViewDcr a = open(ViewDcr.class);
        View progress = a.findViewById(R.id.avProgressbar);
        // The spinner going away marks the end of the first load.
        await(() -> progress.getVisibility() == View.GONE);
        // The first load covers the last 30 days; whatever dialog it brought is closed.
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().dismiss();
        ViewGroup list = a.findViewById(R.id.rvDCRList);
        // West of UTC the picker's UTC midnight is the evening before in local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        pickRange(a, R.id.ivDateChanger, 2026, 11, 1, 2026, 11, 6);
        // The label shows the chosen days, not the evening before, despite the time zone.
        assertEquals("From 01-11-2026 To 06-11-2026", text(a, R.id.titleLabel));
        await(() -> list.getChildCount() == 4);
        View row = list.getChildAt(0);
        assertEquals("02-11-2026", ((TextView) row.findViewById(R.id.tvDcrDate)).getText().toString());
        assertEquals("Field Work Day", ((TextView) row.findViewById(R.id.tvDayType)).getText().toString());
        assertEquals("12", ((TextView) row.findViewById(R.id.tvTC)).getText().toString());
        assertEquals("7", ((TextView) row.findViewById(R.id.tvPC)).getText().toString());
        assertEquals("Kanayannur", ((TextView) row.findViewById(R.id.tvLocationWorked)).getText().toString());
        assertEquals("Meeting", ((TextView) list.getChildAt(1).findViewById(R.id.tvDayType)).getText().toString());
        View details = row.findViewById(R.id.expandableView);
        assertEquals(View.GONE, details.getVisibility());
        // Each tap toggles the details, so a second tap closes them again.
        row.performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        row.performClick();
        assertEquals(View.GONE, details.getVisibility());

        // "Ok" only closes the hint, so it comes back with the next list.
        Dialog first = latestSweet("You can click on the date to see location and remarks");
        // Ok only closes this dialog; the preference stays unset.
        button(first, "Ok").performClick();
        assertFalse(first.isShowing());
        pickRange(a, R.id.ivDateChanger, 2026, 11, 1, 2026, 11, 6);
        // The new hint must be a different dialog from the first, since the old one stays in the
        // shown list.
        await(() -> list.getChildCount() == 4 && latestSweet(null) != first);
        Dialog silenced = latestSweet("You can click on the date to see location and remarks");
        // This button closes the hint and stores expand_msg_understood, which silences it for
        // later lists.
        button(silenced, "Dont show again").performClick();
        assertFalse(silenced.isShowing());
        assertTrue(PrefsHelper.getPreferences().getBoolean("expand_msg_understood", false));

        pickRange(a, R.id.ivDateChanger, 2026, 11, 1, 2026, 11, 6);
        await(() -> list.getChildCount() == 4 && progress.getVisibility() == View.GONE);
        // No new sweet-alert dialog appeared: the latest is still the silenced hint.
        assertSame(silenced, latestSweet(null));

        pickRange(a, R.id.ivDateChanger, 2025, 12, 1, 2025, 12, 5);
        // The stored flag silences only the hint; an empty range still brings a dialog.
        await(() -> latestSweet(null) != silenced);
        assertEquals(0, list.getChildCount());
        Dialog empty = latestSweet("No reports found for the selected date");
        assertTrue(empty.isShowing());
        assertTrue(shows(empty.getWindow().getDecorView(), "Oops..."));
    }

    /** Opens the range picker with the given view, sets both ends (month 1-12) and confirms. */
    static void pickRange(Activity a, int opener, int y1, int m1, int d1, int y2, int m2, int d2) {
        click(a, opener);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The month arguments run 1-12 while DatePicker months are zero-based, so the updates
        // subtract one.
        View root = d.getWindow().getDecorView();
        ((DatePicker) root.findViewWithTag("start")).updateDate(y1, m1 - 1, d1);
        ((DatePicker) root.findViewWithTag("end")).updateDate(y2, m2 - 1, d2);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs what the confirm button posted to the main thread before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest sweet-alert dialog shown, checked to carry the given content when not null. */
    private static Dialog latestSweet(String content) {
        Dialog last = null;
        // Keeps the last match in the order shown, passing over the picker's AlertDialog and any
        // other kind.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof SweetAlertDialog) last = d;
        if (content != null) {
            assertNotNull(last);
            assertTrue(last.isShowing());
            assertTrue(shows(last.getWindow().getDecorView(), content));
        }
        return last;
    }

    private static boolean shows(View root, String s) {
        // A view showing s anywhere under root counts as a match.
        return find(root, s) != null;
    }

}
