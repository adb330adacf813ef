/*
 * Robolectric tests of the AddSecondary sale screen, where the distributor and outlet are picked
 * by typing a filter and tapping a dropdown row. A sale proceeds only when both were picked from a
 * list, which the activity's distributorSelected and outletSelected flags record. Editing the text
 * after a pick undoes it. The checks run in order: distributor, outlet, bill date, bill amount,
 * then the server's duplicate check.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AutoCompleteTextView;
import com.zenlaren.activities.AddSecondary;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddSecondaryTest extends AppTestBase {
    private AddSecondary a;

    @Before
    public void openWithStoredTerritory() {
        loggedInAndSynced();
        a = open(AddSecondary.class);
    }

    @Test
    public void saleToPickedDistributorAndOutletIsRecorded() {
        // Before any filter is applied, the lists hold all three stored distributors and four
        // outlets.
        assertEquals(3, list(R.id.actDist).getAdapter().getCount());
        assertEquals(4, list(R.id.actOutlet).getAdapter().getCount());
        // Filtering ignores case: "pooram" and "STORES" each narrow their list to one row.
        filterAndChoose(R.id.actDist, "pooram", 1, 0);
        filterAndChoose(R.id.actOutlet, "STORES", 1, 0);
        assertEquals("Vadakkunnathan Stores", text(a, R.id.actOutlet));
        // West of UTC the picker's UTC midnight is the evening before in local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        pickDate(a, R.id.etBillDate, 2026, 12, 10);
        assertEquals("10-12-2026", text(a, R.id.etBillDate));
        type(a, R.id.etBillNo, "PD-3100");
        type(a, R.id.etBillValue, "2500");
        save();
        await(() -> "Sale of 2500 to Vadakkunnathan Stores saved".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.actDist));
        // A saved sale clears the fields and resets both pick flags.
        assertFalse(a.distributorSelected || a.outletSelected);
    }

    @Test
    public void filtersAndChecksGuardTheSale() {
        save();
        assertEquals("Please select the Distributor from the dropdown list", ShadowToast.getTextOfLatestToast());
        filterAndChoose(R.id.actDist, "TRADERS", 1, 0);
        assertEquals("Cochin Traders", text(a, R.id.actDist));
        save();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please select the outlet from the dropdown list."));
        // "in" matches two outlets, and row 1 is taken.
        filterAndChoose(R.id.actOutlet, "in", 2, 1);
        assertEquals("Aluva Building Centre", text(a, R.id.actOutlet));
        save();
        assertEquals("Provide a Bill Date", ShadowToast.getTextOfLatestToast());
        // Appending a letter after a pick makes the outlet count as unpicked again.
        list(R.id.actOutlet).append("s");
        save();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please select the outlet from the dropdown list."));
        filterAndChoose(R.id.actOutlet, "paints", 1, 0);
        pickDate(a, R.id.etBillDate, 2026, 12, 11);
        type(a, R.id.etBillNo, "ct-1001");
        save();
        assertEquals("Provide Bill Amount", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etBillValue, "100");
        save();
        // ct-1001 clashes with a bill already recorded for Cochin Traders, and the distributor
        // stays chosen after the refusal.
        await(() -> "Bill number ct-1001 is already recorded for this distributor".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Cochin Traders", text(a, R.id.actDist));
    }

    private AutoCompleteTextView list(int id) {
        return a.findViewById(id);
    }

    private void save() {
        click(a, R.id.btnSave);
    }

    /** Types a query, waits for the dropdown to show the expected rows and taps one of them. */
    private void filterAndChoose(int id, String query, int rows, int position) {
        AutoCompleteTextView v = list(id);
        v.requestFocus();
        v.setText(query);
        // The filter's results arrive after the looper runs, so the expected row count is awaited
        // before the dropdown opens.
        await(() -> v.getAdapter().getCount() == rows);
        v.showDropDown();
        // Idling the looper lets the popup show before a row is selected and completed.
        shadowOf(Looper.getMainLooper()).idle();
        v.setListSelection(position);
        v.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
