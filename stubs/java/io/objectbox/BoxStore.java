// Stand-in for ObjectBox's BoxStore: an in-process store over plain files in the store directory.
package io.objectbox;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BoxStore {
    /** Canonical paths of the stores open in this process. */
    private static final Set<String> open = new HashSet<>();

    /** The store directory. */
    public final File directory;
    public boolean closed;
    private final String path;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    /** Opens (creating it if needed) the store in builder.directory for the builder's entities. */
    public BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        if (!directory.isDirectory() && !directory.mkdirs()) throw new RuntimeException("Could not create directory " + directory);
        path = getCanonicalPath(directory);
        Map<String, Set<Integer>> unique = uniqueProperties(builder.model);
        for (EntityInfo<?> info : builder.entityInfoList) add(info, unique.getOrDefault(info.getEntityName(), new HashSet<>()));
        synchronized (open) {
            open.add(path);
        }
    }

    private <T> void add(EntityInfo<T> info, Set<Integer> unique) {
        boxes.put(info.getEntityClass(), new Box<>(this, info, unique));
    }

    /** Reads the FlatBuffers model: entity name -> ids of its properties flagged UNIQUE (32). */
    private static Map<String, Set<Integer>> uniqueProperties(byte[] model) {
        ByteBuffer bb = ByteBuffer.wrap(model).order(ByteOrder.LITTLE_ENDIAN);
        Map<String, Set<Integer>> result = new HashMap<>();
        int entities = vector(bb, field(bb, bb.getInt(0), 3));
        for (int i = 0; entities != 0 && i < bb.getInt(entities); i++) {
            int entity = entities + 4 + 4 * i + bb.getInt(entities + 4 + 4 * i);
            int name = vector(bb, field(bb, entity, 1));
            Set<Integer> ids = new HashSet<>();
            result.put(new String(model, name + 4, bb.getInt(name), StandardCharsets.UTF_8), ids);
            int properties = vector(bb, field(bb, entity, 2));
            for (int j = 0; properties != 0 && j < bb.getInt(properties); j++) {
                int property = properties + 4 + 4 * j + bb.getInt(properties + 4 + 4 * j);
                int id = field(bb, property, 0), flags = field(bb, property, 3);
                if (id != 0 && flags != 0 && (bb.getInt(flags) & 32) != 0) ids.add(bb.getInt(id));
            }
        }
        return result;
    }

    /** Position of a table's field, 0 when absent. */
    private static int field(ByteBuffer bb, int table, int slot) {
        int vtable = table - bb.getInt(table);
        int at = 4 + 2 * slot;
        int offset = at < bb.getShort(vtable) ? bb.getShort(vtable + at) : 0;
        return offset == 0 ? 0 : table + offset;
    }

    /** Follows a reference field to its vector or string, 0 when absent. */
    private static int vector(ByteBuffer bb, int field) {
        return field == 0 ? 0 : field + bb.getInt(field);
    }

    /** The same box each time for a class. */
    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) throw new IllegalArgumentException(entityClass + " is not a known entity");
        return box;
    }

    /** Data is already on disk; this only marks the store closed. */
    public void close() {
        closed = true;
        synchronized (open) {
            open.remove(path);
        }
    }

    public static String getCanonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** An unclosed store of this process uses the path. */
    public static boolean isFileOpen(String canonicalPath) {
        synchronized (open) {
            return open.contains(canonicalPath);
        }
    }
}
