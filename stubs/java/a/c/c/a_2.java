// Stand-in for FlatBuffers' FlatBufferBuilder (shrunk name a.c.c.a_2); only the members the model code calls.
package a.c.c;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class a_2 {
    /** The buffer, filled from the end towards the front. */
    public ByteBuffer a_6;
    /** Free space left at the front: the data starts at index b. */
    public int b;
    /** Largest alignment seen so far. */
    public int c = 1;
    /** Field positions of the table being built (vtable). */
    public int[] d;
    /** Set once the buffer is finished. */
    public boolean g;
    /** Write fields even when they equal their default. */
    public boolean l;
    private int slots, tableStart, vectorLength;
    private boolean nested;

    public a_2(int capacity) {
        a_6 = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
        b = capacity;
    }

    /** offset(): bytes written so far. */
    public int k() {
        return a_6.capacity() - b;
    }

    /** prep(): aligns so that size bytes can follow after extra bytes, growing the buffer if needed. */
    public void m(int size, int extra) {
        if (size > c) c = size;
        int align = (~(a_6.capacity() - b + extra) + 1) & (size - 1);
        while (b < align + size + extra) {
            int old = a_6.capacity();
            ByteBuffer grown = ByteBuffer.allocate(old * 2).order(ByteOrder.LITTLE_ENDIAN);
            System.arraycopy(a_6.array(), 0, grown.array(), old, old);
            a_6 = grown;
            b += old;
        }
        for (int i = 0; i < align; i++) a_6.put(--b, (byte) 0);
    }

    private void putInt(int x) {
        m(4, 0);
        a_6.putInt(b -= 4, x);
    }

    private void putShort(short x) {
        m(2, 0);
        a_6.putShort(b -= 2, x);
    }

    private void slot(int o) {
        d[o] = k();
    }

    private void notNested() {
        if (nested) throw new IllegalStateException("FlatBuffers: object serialization must not be nested.");
    }

    /** addOffset(off): a reference to something written earlier. */
    public void c(int off) {
        m(4, 0);
        int relative = k() - off + 4;
        a_6.putInt(b -= 4, relative);
    }

    /** addInt(o, x, default). */
    public void b(int o, int x, int dflt) {
        if (l || x != dflt) { putInt(x); slot(o); }
    }

    /** addOffset(o, x, default). */
    public void d(int o, int x, int dflt) {
        if (l || x != dflt) { c(x); slot(o); }
    }

    /** addStruct(o, x, default): the struct must have just been written. */
    public void f(int o, int x, int dflt) {
        if (x != dflt) {
            if (x != k()) throw new IllegalStateException("FlatBuffers: struct must be serialized inline.");
            slot(o);
        }
    }

    public void addShort(int o, short x, int dflt) {
        if (l || x != dflt) { putShort(x); slot(o); }
    }

    /** createString(): a 0 byte, the UTF-8 bytes and their length. */
    public int g(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m(1, 0);
        a_6.put(--b, (byte) 0);
        startVector(1, bytes.length, 1);
        a_6.position(b -= bytes.length);
        a_6.put(bytes);
        return endVector();
    }

    private void startVector(int elemSize, int count, int alignment) {
        notNested();
        vectorLength = count;
        m(4, elemSize * count);
        m(alignment, elemSize * count);
        nested = true;
    }

    private int endVector() {
        if (!nested) throw new IllegalStateException("FlatBuffers: endVector called without startVector");
        nested = false;
        putInt(vectorLength);
        return k();
    }

    public int createVectorOfTables(int[] offsets) {
        startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) c(offsets[i]);
        return endVector();
    }

    public void startTable(int fields) {
        notNested();
        if (d == null || d.length < fields) d = new int[fields];
        slots = fields;
        Arrays.fill(d, 0, fields, 0);
        nested = true;
        tableStart = k();
    }

    /** endTable(): writes the vtable below the table and returns the table's offset. */
    public int h() {
        if (d == null || !nested) throw new IllegalStateException("FlatBuffers: endTable called without startTable");
        putInt(0);
        int table = k();
        int i = slots - 1;
        while (i >= 0 && d[i] == 0) i--;
        int used = i + 1;
        for (; i >= 0; i--) putShort((short) (d[i] != 0 ? table - d[i] : 0));
        putShort((short) (table - tableStart));
        putShort((short) ((used + 2) * 2));
        a_6.putInt(a_6.capacity() - table, k() - table);
        nested = false;
        return table;
    }
}
