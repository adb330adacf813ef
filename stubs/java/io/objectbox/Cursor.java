// Stand-in for ObjectBox's Cursor; the collect calls hand the values of a put to the box that opened the cursor.
package io.objectbox;

public abstract class Cursor<T> {
    /** The cursor handle. */
    protected final long cursor;

    /** The third argument (entity info or cursor factory) is not needed: the box knows its entity. */
    protected Cursor(Transaction tx, long cursor, Object infoOrFactory, BoxStore store) {
        this.cursor = cursor;
    }

    /** Stores the entity, writes its id back and returns it. */
    public abstract long put(T entity);

    /** Flags: 1 first call of a put, 2 last call (the object is then stored). Property id 0 marks an unused slot. */
    protected static long collect313311(long cursor, long keyIfComplete, int flags,
            int idStr1, String valueStr1, int idStr2, String valueStr2, int idStr3, String valueStr3,
            int idBytes, byte[] valueBytes,
            int idLong1, long valueLong1, int idLong2, long valueLong2, int idLong3, long valueLong3,
            int idInt1, int valueInt1, int idInt2, int valueInt2, int idInt3, int valueInt3,
            int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return Box.collect(cursor, keyIfComplete, flags, idStr1, valueStr1, idStr2, valueStr2, idStr3, valueStr3,
                idBytes, valueBytes, idLong1, valueLong1, idLong2, valueLong2, idLong3, valueLong3,
                idInt1, valueInt1, idInt2, valueInt2, idInt3, valueInt3, idFloat, valueFloat, idDouble, valueDouble);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
            int id1, String value1, int id2, String value2, int id3, String value3, int id4, String value4) {
        return Box.collect(cursor, keyIfComplete, flags, id1, value1, id2, value2, id3, value3, id4, value4);
    }
}
