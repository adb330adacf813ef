// Stand-in for AndroidX core Pair; the same pair as b.g.k.b_2, under the real field names.
package androidx.core.util;

import b.g.k.b_2;

public class Pair<F, S> extends b_2<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
