// Stand-in for ObjectBox's CursorFactory under its shrunk name g.a.h.a_2; only the members the app calls.
package g.a.h;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface a_2<T> {
    Cursor<T> a(Transaction tx, long cursor, BoxStore store);
}
