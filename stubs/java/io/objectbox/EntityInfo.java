// Stand-in for ObjectBox's EntityInfo; only the members the app calls.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    /** Entity name, as in the model. */
    String getEntityName();

    CursorFactory<T> getCursorFactory();

    IdGetter<T> getIdGetter();

    Property<T>[] getAllProperties();

    Class<T> getEntityClass();
}
