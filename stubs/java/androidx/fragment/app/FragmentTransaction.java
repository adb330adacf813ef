// Stand-in for AndroidX FragmentTransaction; replace and a commit that runs at once.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues replace calls and applies them in order on commit; there is no back stack, tag or
 * commitNow here.
 */
public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Object[]> replaces = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        replaces.add(new Object[] {containerId, fragment});
        return this;
    }

    /** Runs synchronously. */
    public void commit() {
        for (Object[] op : replaces) {
            int containerId = (Integer) op[0];
            for (Fragment old; (old = manager.findFragmentById(containerId)) != null; ) manager.remove(old);
            manager.add((Fragment) op[1], containerId);
        }
        replaces.clear();
    }
}
