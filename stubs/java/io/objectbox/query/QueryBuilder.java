// Stand-in for ObjectBox's QueryBuilder; only the members the app calls.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    final Box<T> box;
    final List<Property<T>> properties = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** Matches objects whose property holds this value (a null never matches). */
    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        properties.add(property);
        values.add(value);
        return this;
    }

    public Query<T> build() {
        return new Query<>(this);
    }
}
