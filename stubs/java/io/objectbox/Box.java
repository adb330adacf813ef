// Stand-in for ObjectBox's Box; rows live in memory and in one plain file per entity.
package io.objectbox;

import io.objectbox.exception.UniqueViolationException;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class Box<T> {
    /** Open cursor handles and the box each belongs to. */
    private static final Map<Long, Box<?>> cursors = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong();

    private final BoxStore store;
    private final EntityInfo<T> info;
    private final Set<Integer> unique;
    private final File file;
    /** id -> (property id -> String, Long, Double or byte[]). */
    private TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    /** Highest id ever given; ids are never reused. */
    private long last;
    private Map<Integer, Object> pending;

    /** Loads the entity's file from the store directory, if there is one. */
    public Box(BoxStore store, EntityInfo<T> info, Set<Integer> uniquePropertyIds) {
        this.store = store;
        this.info = info;
        this.unique = uniquePropertyIds;
        file = new File(store.directory, info.getEntityName());
        if (!file.exists()) return;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + file, e);
        }
        for (String key : p.stringPropertyNames()) {
            String value = p.getProperty(key);
            int dot = key.indexOf('.');
            if (key.equals("last")) {
                last = Long.parseLong(value);
            } else if (dot < 0) {
                rows.computeIfAbsent(Long.parseLong(key), k -> new HashMap<>());
            } else {
                String s = value.substring(1);
                char type = value.charAt(0);
                Object v = type == 'S' ? s : type == 'L' ? Long.valueOf(s) : type == 'D' ? Double.valueOf(s) : Base64.getDecoder().decode(s);
                rows.computeIfAbsent(Long.parseLong(key.substring(0, dot)), k -> new HashMap<>())
                        .put(Integer.parseInt(key.substring(dot + 1)), v);
            }
        }
    }

    /** Called by the cursor's collect calls: pairs of property id and value; flag 1 starts an object, 2 stores it. */
    public static long collect(long cursor, long key, int flags, Object... pairs) {
        Box<?> box = cursors.get(cursor);
        if (box == null) throw new IllegalStateException("Cursor " + cursor + " is not open");
        return box.add(key, flags, pairs);
    }

    private synchronized long add(long key, int flags, Object[] pairs) {
        if ((flags & 1) != 0 || pending == null) pending = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            int id = (Integer) pairs[i];
            Object v = pairs[i + 1];
            if (id == 0 || v == null) continue;
            if (v instanceof Float || v instanceof Double) v = ((Number) v).doubleValue();
            else if (v instanceof Number) v = ((Number) v).longValue();
            pending.put(id, v);
        }
        if ((flags & 2) == 0) return 0;
        Map<Integer, Object> values = pending;
        pending = null;
        for (int id : unique) {
            Object v = values.get(id);
            if (v == null) continue;
            for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
                if (row.getKey() != key && v.equals(row.getValue().get(id)))
                    throw new UniqueViolationException("Unique constraint for " + info.getEntityName() + "." + name(id)
                            + " would be violated by putting value " + v);
            }
        }
        // Any nonzero id is taken as given and raises last, whereas ObjectBox rejects an id at or
        // above its internal sequence unless ids are assignable.
        long id = key != 0 ? key : last + 1;
        last = Math.max(last, id);
        rows.put(id, values);
        return id;
    }

    private String name(int id) {
        for (Property<T> p : info.getAllProperties()) if (p.id == id) return p.name;
        return String.valueOf(id);
    }

    /** Puts through the entity's cursor, which writes the id back. */
    private long putOne(T entity) {
        long handle = handles.incrementAndGet();
        cursors.put(handle, this);
        try {
            return info.getCursorFactory().createCursor(new Transaction(), handle, store).put(entity);
        } finally {
            cursors.remove(handle);
            pending = null;
        }
    }

    public synchronized long put(T entity) {
        checkOpen();
        long id = putOne(entity);
        save();
        return id;
    }

    /** All or nothing: on a unique violation no object of the list is stored. */
    public synchronized void put(Collection<? extends T> entities) {
        checkOpen();
        TreeMap<Long, Map<Integer, Object>> before = new TreeMap<>(rows);
        long lastBefore = last;
        try {
            for (T entity : entities) putOne(entity);
        } catch (RuntimeException e) {
            rows = before;
            last = lastBefore;
            throw e;
        }
        save();
    }

    public synchronized void removeAll() {
        checkOpen();
        rows.clear();
        save();
    }

    /** Fresh objects in id order, in a fresh list. */
    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        try {
            for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
                T o = info.getEntityClass().getDeclaredConstructor().newInstance();
                for (Property<T> p : info.getAllProperties()) {
                    Field f = info.getEntityClass().getDeclaredField(p.name);
                    f.setAccessible(true);
                    Object v = p.isId ? row.getKey() : row.getValue().get(p.id);
                    if (v != null || !f.getType().isPrimitive()) f.set(o, convert(v, f.getType()));
                }
                all.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return all;
    }

    private static Object convert(Object v, Class<?> type) {
        if (!(v instanceof Number)) return v;
        Number n = (Number) v;
        if (type == Boolean.class || type == boolean.class) return n.longValue() != 0;
        if (type == Integer.class || type == int.class) return n.intValue();
        if (type == Float.class || type == float.class) return n.floatValue();
        if (type == Double.class || type == double.class) return n.doubleValue();
        return n.longValue();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    private void checkOpen() {
        if (store.closed) throw new IllegalStateException("Store is closed");
    }

    /** Writes the entity's file at once. */
    private void save() {
        Properties p = new Properties();
        p.setProperty("last", String.valueOf(last));
        for (Map.Entry<Long, Map<Integer, Object>> row : rows.entrySet()) {
            p.setProperty(String.valueOf(row.getKey()), "");
            for (Map.Entry<Integer, Object> e : row.getValue().entrySet()) {
                Object v = e.getValue();
                String s = v instanceof String ? "S" + v : v instanceof Long ? "L" + v : v instanceof Double ? "D" + v
                        : "B" + Base64.getEncoder().encodeToString((byte[]) v);
                p.setProperty(row.getKey() + "." + e.getKey(), s);
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(out, null);
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }
}
