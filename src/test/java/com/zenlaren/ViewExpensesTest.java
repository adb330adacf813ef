/*
 * Opens the expense claims list from the home menu. It checks each row's month, period and status,
 * and that the spinner is hidden once the list is shown.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.activities.ViewExpenses;
import org.junit.Test;

public class ViewExpensesTest extends AppTestBase {
    @Test
    public void listsTheRepsUnclaimedClaims() {
        loggedIn();
        ExecutiveArea home = open(ExecutiveArea.class);
        shadowOf(home).clickMenuItem(R.id.action_expenses);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewExpenses.class.getName(), next.getComponent().getClassName());
        // Opening with the captured intent passes on what the menu put in it.
        ViewExpenses a = open(ViewExpenses.class, next);
        ViewGroup list = a.findViewById(R.id.rvExpenseList);
        await(() -> list.getChildCount() == 2);
        assertRow(list.getChildAt(0), "October 2026", "01-10-2026 to 31-10-2026", "Pending");
        // The period runs from the first to the last day of its month, so months of thirty-one and
        // thirty days end on different days.
        assertRow(list.getChildAt(1), "November 2026", "01-11-2026 to 30-11-2026", "Submitted");
        assertEquals(View.GONE, a.findViewById(R.id.avProgressbar).getVisibility());
    }

    private static void assertRow(View row, String month, String period, String status) {
        assertEquals(month, ((TextView) row.findViewById(R.id.tvMonth)).getText().toString());
        assertEquals(period, ((TextView) row.findViewById(R.id.tvPeriod)).getText().toString());
        assertEquals(status, ((TextView) row.findViewById(R.id.tvStatus)).getText().toString());
    }
}
