// Stand-in for AndroidX AppCompatActivity under its shrunk name; adds the shrunk aliases, each delegating.
package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class j_2 extends AppCompatActivity {
    /** getSupportActionBar(). */
    public a_2 q() {
        return getSupportActionBar();
    }

    /** getSupportFragmentManager(). */
    public b.j.d.r l() {
        return getSupportFragmentManager();
    }

    /** onSupportNavigateUp() under its shrunk name; subclasses override either. */
    public boolean t() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return t();
    }
}
