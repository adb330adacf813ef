// Stand-in for protobuf-lite's Internal (shrunk name a.c.e.k_2); only the list type the app uses.
package a.c.e;

import java.util.List;
import java.util.RandomAccess;

public final class k_2 {
    private k_2() {
    }

    /** ProtobufList: the list type of repeated fields. */
    public interface a_2<E> extends List<E>, RandomAccess {
    }
}
