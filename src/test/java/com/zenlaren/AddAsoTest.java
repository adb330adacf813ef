/*
 * Robolectric tests of AddAsoActivity against the local API server, with distributors already
 * stored by a territory sync. They walk the year, dealer and distributor dropdowns, the date
 * picker and save. They also check the refusals: a bill number already recorded, missing fields in
 * a fixed order, and no stored distributor. Setup waits for the dealer field to fill, since its
 * contents arrive only after the main looper runs.
 */
package com.zenlaren;

import static org.junit.Assert.*;

import android.widget.AutoCompleteTextView;
import app.database.ObjectBoxStore;
import com.zenlaren.activities.AddAsoActivity;
import com.zenlaren.database.Distributors;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddAsoTest extends AppTestBase {
    private AddAsoActivity a;

    @Before
    public void openWithStoredDistributors() {
        loggedInAndSynced();
        a = open(AddAsoActivity.class);
        await(() -> text(a, R.id.actDealer).equals("Kochi Steel Mart"));
    }

    @Test
    public void billForChosenYearDealerAndDistributorIsSavedOnce() {
        assertEquals("2026-2027", text(a, R.id.actYear));
        assertEquals("Cochin Traders", text(a, R.id.actDist));
        choose(a, R.id.actYear, 1);
        await(() -> text(a, R.id.actYear).equals("2025-2026"));
        choose(a, R.id.actDealer, 1);
        // After the second dealer is picked, the distributor list holds a single row, so the
        // distributor choices depend on the dealer.
        assertEquals(1, ((AutoCompleteTextView) a.findViewById(R.id.actDist)).getAdapter().getCount());
        assertEquals("Pooram Distributors", text(a, R.id.actDist));
        choose(a, R.id.actDealer, 0);
        choose(a, R.id.actDist, 1);
        assertEquals("Periyar Agencies", text(a, R.id.actDist));
        // West of UTC the picker's UTC midnight is the evening before in local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // With the zone west of UTC the field still shows 20-01-2026, so the picked day is not
        // shifted back to the evening before.
        pickDate(a, R.id.etBillDate, 2026, 1, 20);
        assertEquals("20-01-2026", text(a, R.id.etBillDate));
        type(a, R.id.etBillNo, "ASO-21");
        type(a, R.id.etBillValue, "45000");
        save();
        await(() -> "ASO bill ASO-21 for Kochi Steel Mart saved".equals(ShadowToast.getTextOfLatestToast()));
        // A successful save clears the bill number field.
        assertEquals("", text(a, R.id.etBillNo));

        pickDate(a, R.id.etBillDate, 2026, 1, 21);
        // The same number in lower case, on another date, is refused as a duplicate, so the match
        // ignores case. The field keeps its text after the refusal.
        type(a, R.id.etBillNo, "aso-21");
        type(a, R.id.etBillValue, "1000");
        save();
        await(() -> "Bill number aso-21 is already recorded for this distributor".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("aso-21", text(a, R.id.etBillNo));
    }

    @Test
    public void missingFieldsAreRefusedLocallyInPriorityOrder() {
        // The checks run in order: date first, then bill number, then value. Each later message
        // appears only once the earlier field is filled.
        save();
        assertEquals("Select Date", ShadowToast.getTextOfLatestToast());
        pickDate(a, R.id.etBillDate, 2026, 12, 17);
        save();
        assertEquals("Enter Bill Number", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etBillNo, "ASO-30");
        save();
        assertEquals("Enter Bill Value", ShadowToast.getTextOfLatestToast());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());
    }

    @Test
    public void noStoredDistributorForTheDealerLeavesNoneSelected() {
        // Every stored Distributors row is removed before the screen reopens, so the dealer still
        // loads but the distributor stays empty.
        ObjectBoxStore.boxStore.boxFor(Distributors.class).removeAll();
        a = open(AddAsoActivity.class);
        await(() -> text(a, R.id.actDealer).equals("Kochi Steel Mart"));
        assertEquals("", text(a, R.id.actDist));
        save();
        assertEquals("Select data from drop down", ShadowToast.getTextOfLatestToast());
    }

    private void save() {
        click(a, R.id.btnSave);
    }
}
