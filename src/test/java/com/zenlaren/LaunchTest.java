/*
 * Checks the entry screens. A logged-out start of the home screen finishes it and opens the launch
 * screen, whose two buttons open the distributor page and the login screen. The distributor page's
 * WebView loads its configured address with JavaScript and a named interface, and its client
 * callbacks drive the spinner.
 */
package com.zenlaren;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.zenlaren.activities.DistributorActivity;
import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.activities.LaunchScreenActivity;
import com.zenlaren.activities.LoginActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class LaunchTest extends AppTestBase {
    @Test
    public void loggedOutStartShowsLaunchScreenWhoseButtonsOpenDistributorAndLogin() {
        // No login precedes this, so the home screen hands off to the launch screen at once.
        ExecutiveArea home = open(ExecutiveArea.class);
        assertTrue(home.isFinishing());
        assertEquals(LaunchScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LaunchScreenActivity a = open(LaunchScreenActivity.class);
        click(a, R.id.btnDistributor);
        assertEquals(DistributorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.btnExecutive);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void distributorPageLoadsConfiguredUrlWithSpinnerWhileLoading() {
        DistributorActivity a = open(DistributorActivity.class);
        WebView web = a.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        assertEquals("https://api.example/distributor/", url);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertNotNull(shadow.getJavascriptInterface("TiaHandler"));

        View spinner = a.findViewById(R.id.avProgressbar);
        WebViewClient client = shadow.getWebViewClient();
        // The client callbacks are called directly, so the spinner can be checked without any real
        // page load.
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, spinner.getVisibility());
        client.onPageStarted(web, url, null);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; an error during loading must hide the spinner
        // just as a finished page does.
        client.onReceivedError(web, -2, "host lookup failed", url);
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
