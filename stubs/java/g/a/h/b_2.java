// Stand-in for ObjectBox's IdGetter (shrunk name g.a.h.b_2); implementations override either a or getId.
package g.a.h;

import g.a.c_2;

public interface b_2<T> extends c_2.IdGetter<T> {
    default long a(T entity) {
        return getId(entity);
    }

    default long getId(T entity) {
        return a(entity);
    }
}
