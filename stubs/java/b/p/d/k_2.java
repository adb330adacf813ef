// Stand-in for AndroidX DefaultItemAnimator (shrunk name b.p.d.k_2); the RecyclerView stand-in does not animate.
package b.p.d;

import androidx.recyclerview.widget.RecyclerView;

public class k_2 extends RecyclerView.ItemAnimator {
}
