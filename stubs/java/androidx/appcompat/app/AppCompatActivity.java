// Stand-in for AndroidX AppCompatActivity (shrunk name b.b.k.j_2 extends it); only the members the app calls.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;

public class AppCompatActivity extends Activity {
    private b.b.k.a_2 supportBar;
    private b.j.d.r fragmentManager;
    private OnBackPressedDispatcher backDispatcher;

    /** The framework action bar of the theme, or null when the theme has none. */
    public b.b.k.a_2 getSupportActionBar() {
        ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (supportBar == null) supportBar = new b.b.k.a_2(bar);
        return supportBar;
    }

    public b.j.d.r getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new b.j.d.r(this);
        return fragmentManager;
    }

    /** Up goes back: the activity finishes. */
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public OnBackPressedDispatcher getOnBackPressedDispatcher() {
        if (backDispatcher == null) backDispatcher = new OnBackPressedDispatcher(this);
        return backDispatcher;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) return onSupportNavigateUp();
        return super.onOptionsItemSelected(item);
    }
}
