// Stand-in for ObjectBox's Query; only the members the app calls.
package io.objectbox.query;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /** The matching objects, fresh, in id order. */
    public List<T> find() {
        List<T> all = builder.box.getAll();
        List<T> found = new ArrayList<>();
        try {
            next:
            for (T o : all) {
                for (int i = 0; i < builder.properties.size(); i++) {
                    // The match is made in memory by reading fields reflectively, whereas
                    // ObjectBox evaluates the condition inside its database.
                    Field f = o.getClass().getDeclaredField(builder.properties.get(i).name);
                    f.setAccessible(true);
                    if (!builder.values.get(i).equals(f.get(o))) continue next;
                }
                found.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return found;
    }
}
