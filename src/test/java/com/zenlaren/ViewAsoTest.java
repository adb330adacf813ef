/*
 * Checks the scheme view. It loads the current scheme year's dealers, and each row gives the
 * dealer, total, district and plan, with month rows shown on tap. Picking another year from the
 * dropdown reloads the list.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import com.zenlaren.activities.ViewAsoActivity;
import org.junit.Test;

public class ViewAsoTest extends AppTestBase {
    @Test
    public void schemeYearShowsDealersWithMonthWiseValues() {
        loggedIn();
        ViewAsoActivity a = open(ViewAsoActivity.class);
        ViewGroup list = a.findViewById(R.id.rvAsoList);
        await(() -> list.getChildCount() == 2);
        assertEquals("2026-2027", text(a, R.id.actYear));
        View row = list.getChildAt(0);
        // The total is the sum of the month values: 120000 + 80000 = 200000.
        assertRow(row, "Kochi Steel Mart", "200000", "Ernakulam", "Plan : 500000", "May-2026", "120000", "Jun-2026", "80000");
        assertRow(list.getChildAt(1), "Thrissur Build Depot", "55000", "Thrissur", "Plan : 300000", "Jul-2026", "55000");
        View months = row.findViewById(R.id.expandableView);
        assertEquals(View.GONE, months.getVisibility());
        // A tap expands the month rows.
        row.performClick();
        assertEquals(View.VISIBLE, months.getVisibility());

        AutoCompleteTextView year = a.findViewById(R.id.actYear);
        year.showDropDown();
        // Idling lets the dropdown's filtering fill its list before an entry is selected.
        shadowOf(Looper.getMainLooper()).idle();
        year.setListSelection(1);
        year.performCompletion();
        assertEquals("2025-2026", text(a, R.id.actYear));
        // Both years have two rows, so the wait also checks the first total to know the new year
        // has loaded.
        await(() -> list.getChildCount() == 2 && "90000".contentEquals(
                ((TextView) list.getChildAt(0).findViewById(R.id.tvTotalAmount)).getText()));
        assertRow(list.getChildAt(0), "Kochi Steel Mart", "90000", "Ernakulam", "Plan : 500000", "Jan-2026", "90000");
        // A dealer with no sales in this year shows a zero total and no month rows.
        assertRow(list.getChildAt(1), "Thrissur Build Depot", "0", "Thrissur", "Plan : 300000");
        assertEquals(View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());
    }

    /** Dealer, total, district and plan, then month and value of each child row. */
    private static void assertRow(View row, String... expected) {
        // The first four expected values match these views in order; the rest are month and value
        // pairs.
        int[] ids = {R.id.tvDealerName, R.id.tvTotalAmount, R.id.tvDistrict, R.id.tvPlanAmount};
        for (int i = 0; i < ids.length; i++)
            assertEquals(expected[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        ViewGroup months = row.findViewById(R.id.salesContainer);
        // For example, eight values leave four after the fixed fields, that is, two month rows.
        assertEquals((expected.length - 4) / 2, months.getChildCount());
        for (int i = 0; i < months.getChildCount(); i++) {
            View child = months.getChildAt(i);
            assertEquals(expected[4 + 2 * i], ((TextView) child.findViewById(R.id.tvSalesDate)).getText().toString());
            assertEquals(expected[5 + 2 * i], ((TextView) child.findViewById(R.id.tvSalesAmount)).getText().toString());
        }
    }
}
