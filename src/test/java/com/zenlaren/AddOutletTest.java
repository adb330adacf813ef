/*
 * Robolectric tests of the AddOutlet form, whose distributor, district, city and taluk dropdowns
 * fill one after another as replies arrive. The first test saves an outlet, then waits for the
 * stored Shop rows to reach five, which shows that a save also resyncs the territory. The second
 * test runs the local checks in order (name length, email, mobile) and then two server refusals,
 * and each refusal leaves the form filled. Only loggedIn is called, so nothing is stored when a
 * test begins.
 */
package com.zenlaren;

import static org.junit.Assert.*;

import android.widget.TextView;
import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;
import com.zenlaren.activities.AddOutlet;
import com.zenlaren.database.Shop;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddOutletTest extends AppTestBase {
    private AddOutlet a;

    @Before
    public void openWithDistributors() {
        loggedIn();
        a = open(AddOutlet.class);
        await(() -> text(a, R.id.actDistributor).equals("Cochin Traders"));
    }

    @Test
    public void cascadeThenSaveAddsOutletAndResyncsTerritory() {
        pickThrissurTaluk();
        // Taluk row 1 under Thrissur Town is Chavakkad.
        choose(a, R.id.actTaluk, 1);
        assertEquals("Chavakkad", text(a, R.id.actTaluk));
        type(a, R.id.etRetailerName, "Pooram Paints");
        type(a, R.id.etEmail, "sales@pooram.test");
        type(a, R.id.etMobile, "9847000001");
        click(a, R.id.btnSave);
        await(() -> "Outlet Pooram Paints added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(a, R.id.etRetailerName));
        // Waits for the resync to store five shops, the new one among them, before reading their
        // ids.
        await(() -> ObjectBoxStore.boxStore.boxFor(Shop.class).getAll().size() == 5);
        List<Shop> shops = ObjectBoxStore.boxStore.boxFor(Shop.class).getAll();
        Shop added = shops.stream().filter(s -> "Pooram Paints".equals(s.shopName)).findFirst().orElseThrow();
        assertEquals(Integer.valueOf(1202), added.sid);
        assertEquals(Integer.valueOf(121), added.cid);
        assertEquals(Integer.valueOf(23), added.disId);
    }

    @Test
    public void badFieldsAreStoppedAndServerRefusalIsShown() {
        type(a, R.id.etRetailerName, "Shop");
        click(a, R.id.btnSave);
        // A four-character name fails the five-character minimum.
        assertEquals("Retailer Name must have 5 characters", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etRetailerName, "Sree Hardware");
        type(a, R.id.etEmail, "sree@hardware");
        click(a, R.id.btnSave);
        assertEquals("Enter a valid email id", ShadowToast.getTextOfLatestToast());
        // A bad email sets an error on the field itself as well as showing a toast.
        assertEquals("Invalid email", ((TextView) a.findViewById(R.id.etEmail)).getError().toString());
        // An empty email passes, so the next check reached is the mobile number, which fails on
        // five digits.
        type(a, R.id.etEmail, "");
        type(a, R.id.etMobile, "98470");
        click(a, R.id.btnSave);
        assertEquals("Enter a valid mobile number", ShadowToast.getTextOfLatestToast());
        type(a, R.id.etMobile, "9847000002");
        pickThrissurTaluk();
        // Another distributor drops the city and taluk picked under the first one.
        choose(a, R.id.actDistributor, 0);
        await(() -> text(a, R.id.actDistrict).equals("Ernakulam"));
        assertEquals("", text(a, R.id.actCity) + text(a, R.id.actTaluk));
        // A save with no city picked is not stopped locally: the server refuses it as city 0.
        click(a, R.id.btnSave);
        await(() -> "Unknown city 0".equals(ShadowToast.getTextOfLatestToast()));
        choose(a, R.id.actDistrict, 0);
        await(() -> text(a, R.id.actCity).equals("Kochi"));
        choose(a, R.id.actCity, 0);
        await(() -> text(a, R.id.actTaluk).equals("Kanayannur"));
        // The last refusal comes from an unknown rep_id. The retailer name is still there
        // afterwards, as it is after each refusal.
        PrefsHelper.getPreferences().edit().putInt("rep_id", 999).apply();
        click(a, R.id.btnSave);
        await(() -> "Unknown rep_id 999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Sree Hardware", text(a, R.id.etRetailerName));
    }

    /** Pooram Distributors, then Thrissur, Thrissur Town and its first taluk. */
    private void pickThrissurTaluk() {
        choose(a, R.id.actDistributor, 2);
        await(() -> text(a, R.id.actDistrict).equals("Thrissur"));
        choose(a, R.id.actDistrict, 0);
        await(() -> text(a, R.id.actCity).equals("Thrissur Town"));
        choose(a, R.id.actCity, 0);
        await(() -> text(a, R.id.actTaluk).equals("Thrissur Taluk"));
    }
}
