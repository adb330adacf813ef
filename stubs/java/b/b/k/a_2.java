// Stand-in for AndroidX ActionBar (shrunk name b.b.k.a_2); wraps the framework action bar, only the called members.
package b.b.k;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled. */
    public void h(boolean showUp) {
        setDisplayHomeAsUpEnabled(showUp);
    }

    public void setDisplayHomeAsUpEnabled(boolean showUp) {
        bar.setDisplayHomeAsUpEnabled(showUp);
    }
}
