/*
 * Robolectric tests of two helpers. AppUtils.timeAgo names the largest whole unit between a time
 * and now; a future time reads "just now", 90 minutes reads "1 hour ago" and 40 days "1 month
 * ago". ValidationUtils.validateInput checks an EditText's trimmed text and sets or clears its
 * error.
 */
package com.zenlaren;

import static org.junit.Assert.*;

import android.widget.EditText;
import app.util.AppUtils;
import app.util.ValidationUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private static final long SECOND = 1000, MINUTE = 60 * SECOND, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    @Test
    public void timeAgoNamesTheLargestWholeUnit() {
        long now = System.currentTimeMillis();
        assertEquals("just now", AppUtils.INSTANCE.timeAgo(now));
        assertEquals("just now", AppUtils.INSTANCE.timeAgo(now + HOUR));
        // The extra 200 ms keeps the count at 5 seconds even if the clock ticks on between reading
        // now and making the call.
        assertEquals("5 second ago", AppUtils.INSTANCE.timeAgo(now - 5 * SECOND - 200));
        assertEquals("2 minute ago", AppUtils.INSTANCE.timeAgo(now - 2 * MINUTE - 5 * SECOND));
        assertEquals("1 hour ago", AppUtils.INSTANCE.timeAgo(now - 90 * MINUTE));
        assertEquals("13 day ago", AppUtils.INSTANCE.timeAgo(now - 13 * DAY - HOUR));
        assertEquals("1 month ago", AppUtils.INSTANCE.timeAgo(now - 40 * DAY));
        assertEquals("2 year ago", AppUtils.INSTANCE.timeAgo(now - 800 * DAY));
    }

    @Test
    public void validateInputChecksLengthBeforePatternAfterTrimming() {
        String email = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("  a@b  ");
        // "a@b" is three characters once trimmed. It fails the length check before the pattern is
        // tried, so the error shown is the minimum-length one.
        assertFalse(ValidationUtils.validateInput(field, email, "Invalid email", true));
        assertEquals("Minimum characters Required", field.getError().toString());
        field.setText("  arun@fieldsales.test ");
        assertTrue(ValidationUtils.validateInput(field, email, "Invalid email", true));
        assertNull(field.getError());
        field.setText("x");
        // With the last argument false, the single character "x" passes and no error is set.
        assertTrue(ValidationUtils.validateInput(field, email, "Invalid email", false));
        assertNull(field.getError());
    }
}
