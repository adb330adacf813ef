// Stand-in for AndroidX FragmentManager; keeps an activity's fragments, runs changes at once.
package androidx.fragment.app;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final Activity activity;
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The latest added fragment whose view sits in the container with this id, or null. */
    public Fragment findFragmentById(int id) {
        for (int k = fragments.size() - 1; k >= 0; k--) {
            if (fragments.get(k).getId() == id) return fragments.get(k);
        }
        return null;
    }

    /** Adds the fragment, its view going into the container with that id (0: no view container, as for dialogs). */
    public void add(Fragment fragment, int containerId) {
        fragments.add(fragment);
        fragment.performAdd(activity, containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId));
    }

    public void remove(Fragment fragment) {
        if (fragments.remove(fragment)) fragment.performRemove();
    }
}
