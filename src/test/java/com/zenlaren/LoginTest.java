/*
 * Exercises the login screen against the local API server. Valid credentials store the user and
 * the session preferences and open home. Refused ones show the server's message in a dialog.
 * Malformed input is caught by local checks that answer with a toast before any request is made.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;
import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.activities.LoginActivity;
import com.zenlaren.database.User;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    @Test
    public void loginStoresUserAndOpensHome() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.username, "arun@fieldsales.test");
        type(a, R.id.password, "arun1234");
        click(a, R.id.loginButton);
        // The login request completes off the main thread, so the test polls until the activity
        // finishes.
        await(a::isFinishing);
        assertEquals(ExecutiveArea.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(PrefsHelper.getPreferences().getBoolean("is_logged_in", false));
        // 501 is the rep id the server returns for this account.
        assertEquals(501, PrefsHelper.getPreferences().getInt("rep_id", 0));
        List<User> users = ObjectBoxStore.boxStore.boxFor(User.class).getAll();
        // Exactly one User row, holding the email of the account that logged in.
        assertEquals(1, users.size());
        assertEquals("arun@fieldsales.test", users.get(0).email);
    }

    @Test
    public void refusedLoginShowsServerMessage() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.username, "arun@fieldsales.test");
        type(a, R.id.password, "wrong-password");
        click(a, R.id.loginButton);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The expected substring places the title and the message between bars as adjacent texts;
        // passing shown as the failure message prints everything the dialog held.
        String shown = texts(d.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains("|Error|Invalid email or password|"));
        assertFalse(a.isFinishing());
        assertFalse(PrefsHelper.getPreferences().getBoolean("is_logged_in", false));
    }

    @Test
    public void localChecksStopBadEmailAndShortPassword() {
        LoginActivity a = open(LoginActivity.class);
        type(a, R.id.username, "not-an-email");
        type(a, R.id.password, "arun1234");
        click(a, R.id.loginButton);
        // No wait is needed: the check and its toast happen within the click.
        assertEquals(a.getString(R.string.valid_email), ShadowToast.getTextOfLatestToast());
        type(a, R.id.username, "arun@fieldsales.test");
        // Five characters are refused, while the eight-character password above passed this check.
        type(a, R.id.password, "12345");
        click(a, R.id.loginButton);
        assertEquals(a.getString(R.string.password_must), ShadowToast.getTextOfLatestToast());
    }
}
