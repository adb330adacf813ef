// Stand-in for ObjectBox's QueryBuilder; only the members the app calls.
package io.objectbox.query;

import g.a.f_2;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    final g.a.a_2<T> box;
    final List<f_2<T>> properties = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public QueryBuilder(g.a.a_2<T> box) {
        this.box = box;
    }

    /** Matches objects whose property holds this value (a null never matches). */
    public QueryBuilder<T> equal(f_2<T> property, boolean value) {
        properties.add(property);
        values.add(value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(this);
    }
}
