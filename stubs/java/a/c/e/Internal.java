// Stand-in for protobuf-lite's Internal; only the list type the app uses.
package a.c.e;

import java.util.List;
import java.util.RandomAccess;

public final class Internal {
    private Internal() {
    }

    /** The list type of repeated fields. */
    public interface ProtobufList<E> extends List<E>, RandomAccess {
    }
}
