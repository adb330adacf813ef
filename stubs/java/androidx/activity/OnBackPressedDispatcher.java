// Stand-in for AndroidX OnBackPressedDispatcher; only onBackPressed(), which goes back (finishes), never up.
package androidx.activity;

import android.app.Activity;

public class OnBackPressedDispatcher {
    private final Activity activity;

    public OnBackPressedDispatcher(Activity activity) {
        this.activity = activity;
    }

    public void onBackPressed() {
        activity.onBackPressed();
    }
}
