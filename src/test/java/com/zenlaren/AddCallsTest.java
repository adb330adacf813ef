/*
 * Robolectric tests of the AddCalls report screen: a full save read back through ViewDcr, the
 * local checks made before any request, and the server's refusals. Setup waits until the last
 * reported date, 05-11-2026, is shown. The last test shows that an unknown rep_id logs the user
 * out: it clears is_logged_in, empties the stored Taluk rows and starts the launch screen.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zenlaren.activities.AddCalls;
import com.zenlaren.activities.LaunchScreenActivity;
import com.zenlaren.activities.ViewDcr;
import com.zenlaren.database.Taluk;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddCallsTest extends AppTestBase {
    private AddCalls a;

    @Before
    public void openWithStoredTaluks() {
        loggedInAndSynced();
        a = open(AddCalls.class);
        await(() -> text(a, R.id.tvLastDate).equals("05-11-2026"));
    }

    @Test
    public void fieldWorkReportIsSavedAndDatesMoveOn() {
        assertEquals("06-11-2026", text(a, R.id.tvDate));
        // After the sync, the other-location spinner holds six entries.
        assertEquals(6, ((Spinner) a.findViewById(R.id.otherLocationSpinner)).getCount());
        pickDate(a, R.id.tvDate, 2026, 12, 7);
        assertEquals("07-12-2026", text(a, R.id.tvDate));
        type(a, R.id.etTotal, "9");
        type(a, R.id.etProductive, "4");
        type(a, R.id.etSecondary, "12000");
        a.findViewById(R.id.myLocationSpinner).performClick();
        AlertDialog places = (AlertDialog) ShadowDialog.getLatestDialog();
        // The place dialog lists four rows. Rows 1 and 3 are checked, leaving out the first row,
        // before OK confirms the choice.
        assertEquals(4, places.getListView().getCount());
        shadowOf(places).clickOnItem(1);
        shadowOf(places).clickOnItem(3);
        places.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        type(a, R.id.etRemarks, "met two new dealers");
        click(a, R.id.btnAddDCR);
        String shown = awaitSweetDialog();
        assertTrue(shown, shown.contains("Success") && shown.contains("Report for 07-12-2026 added"));
        // After a save the last date becomes the saved day and the next date moves one day on,
        // from 07-12-2026 to 08-12-2026. The count fields are cleared.
        assertEquals("07-12-2026", text(a, R.id.tvLastDate));
        assertEquals("08-12-2026", text(a, R.id.tvDate));
        assertEquals("", text(a, R.id.etTotal));

        ViewDcr reports = open(ViewDcr.class);
        // A one-day range on the saved date returns exactly one row, and its remarks match what
        // was typed.
        ViewDcrTest.pickRange(reports, R.id.ivDateChanger, 2026, 12, 7, 2026, 12, 7);
        ViewGroup list = reports.findViewById(R.id.rvDCRList);
        await(() -> list.getChildCount() == 1);
        assertEquals("met two new dealers", ((TextView) list.getChildAt(0).findViewById(R.id.tvRemarks)).getText().toString());
    }

    @Test
    public void localChecksStopIncompleteReports() {
        click(a, R.id.btnAddDCR);
        assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
        // Empty counts raise both a toast and an error on the total field.
        assertNotNull(((TextView) a.findViewById(R.id.etTotal)).getError());
        type(a, R.id.etTotal, "5");
        type(a, R.id.etProductive, "2");
        type(a, R.id.etSecondary, "0");
        click(a, R.id.btnAddDCR);
        assertEquals("Please select atleast one location", ShadowToast.getTextOfLatestToast());
        // Meeting mode hides the calls row and shows the other-location row, whose selection then
        // becomes required.
        click(a, R.id.tbMeeting);
        assertEquals(View.GONE, a.findViewById(R.id.callsRow).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.otherLocationRow).getVisibility());
        click(a, R.id.btnAddDCR);
        assertEquals("You must select a meeting location && ", ShadowToast.getTextOfLatestToast());
        ((Spinner) a.findViewById(R.id.otherLocationSpinner)).setSelection(2);
        click(a, R.id.btnAddDCR);
        assertEquals("Please enter remarks", ShadowToast.getTextOfLatestToast());
        // None of these refusals showed the progress bar.
        assertEquals(View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());
    }

    @Test
    public void refusedReportShowsFailureAndUnknownRepIsLoggedOut() {
        click(a, R.id.tbLeave);
        // 05-11-2026 is already the last reported day, so the server refuses a leave report for
        // it.
        pickDate(a, R.id.tvDate, 2026, 11, 5);
        type(a, R.id.etRemarks, "sick leave");
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.etRemarks));
        click(a, R.id.btnAddDCR);
        String shown = awaitSweetDialog();
        assertTrue(shown, shown.contains("Failed") && shown.contains("A report for 05-11-2026 already exists"));
        ShadowDialog.getLatestDialog().dismiss();

        // Switching to a rep_id the server does not know turns the next save into a forced logout.
        PrefsHelper.getPreferences().edit().putInt("rep_id", 999).apply();
        click(a, R.id.btnAddDCR);
        await(a::isFinishing);
        assertEquals(LaunchScreenActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(PrefsHelper.getPreferences().getBoolean("is_logged_in", true));
        assertEquals(0, ObjectBoxStore.boxStore.boxFor(Taluk.class).getAll().size());
    }

    /** Waits for the sweet-alert dialog and returns its texts. */
    private static String awaitSweetDialog() {
        // Checks both the dialog type and isShowing, so an earlier date picker or a closed dialog
        // does not count.
        await(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }
}
