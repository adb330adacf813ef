// Stand-in for ObjectBox's CursorFactory; the shrunk name g.a.h.a_2 is the same type, a delegates to createCursor.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> extends g.a.h.a_2<T> {
    Cursor<T> createCursor(Transaction tx, long cursor, BoxStore store);

    default Cursor<T> a(Transaction tx, long cursor, BoxStore store) {
        return createCursor(tx, cursor, store);
    }
}
