// Stand-in for AndroidX core Pair (shrunk name b.g.k.b_2); androidx.core.util.Pair extends it.
package b.g.k;

public class b_2<F, S> {
    /** first. */
    public final F a_6;
    /** second. */
    public final S b;

    public b_2(F first, S second) {
        this.a_6 = first;
        this.b = second;
    }
}
