// Stand-in for AndroidX FragmentTransaction (shrunk name b.j.d.z); replace and a commit that runs at once.
package b.j.d;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class z {
    private final r manager;
    private final List<Object[]> replaces = new ArrayList<>();

    protected z(r manager) {
        this.manager = manager;
    }

    /** replace(containerId, fragment). */
    public z e(int containerId, Fragment fragment) {
        replaces.add(new Object[] {containerId, fragment});
        return this;
    }

    /** commit(), run synchronously. */
    public void c() {
        for (Object[] op : replaces) {
            int containerId = (Integer) op[0];
            for (Fragment old; (old = manager.findFragmentById(containerId)) != null; ) manager.remove(old);
            manager.add((Fragment) op[1], containerId);
        }
        replaces.clear();
    }
}
