// Stand-in for AndroidX AppCompatActivity; only the members the app calls.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.MenuItem;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private ActionBar supportBar;
    private FragmentManager fragmentManager;
    private OnBackPressedDispatcher backDispatcher;

    /** The framework action bar of the theme, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        if (bar == null) return null;
        if (supportBar == null) supportBar = new ActionBar(bar);
        return supportBar;
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) fragmentManager = new FragmentManager(this);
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
