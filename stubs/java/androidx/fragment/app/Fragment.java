// Stand-in for AndroidX Fragment, the base of the preference fragment and the date picker; only what they use.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    private Activity activity;
    private View view;
    private int containerId;

    public final Activity getActivity() {
        return activity;
    }

    public final boolean isAdded() {
        return activity != null;
    }

    /** The id of the container the fragment's view sits in (0 for none). */
    public final int getId() {
        return containerId;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** Attaches, creates and puts the view into the container (none when null); the fragment manager calls it. */
    public final void performAdd(Activity host, ViewGroup container) {
        activity = host;
        containerId = container == null ? 0 : container.getId();
        onCreate(null);
        view = onCreateView(LayoutInflater.from(host), container, null);
        if (view == null) return;
        if (container != null) container.addView(view);
        onViewCreated(view, null);
    }

    /** Takes the view out of its container and detaches; the fragment manager calls it. */
    public final void performRemove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        activity = null;
    }
}
