// Stand-in for FlatBuffers' FlatBufferBuilder; only the members the model code calls, with its fields public.
package com.google.flatbuffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FlatBufferBuilder {
    /** The buffer, filled from the end towards the front. */
    public ByteBuffer bb;
    /** Free space left at the front: the data starts at index space. */
    public int space;
    /** Largest alignment seen so far. */
    public int minalign = 1;
    /** Field positions of the table being built (vtable). */
    public int[] vtable;
    /** Set once the buffer is finished. */
    public boolean finished;
    /** Write fields even when they equal their default. */
    public boolean force_defaults;
    private int slots, tableStart, vectorLength;
    private boolean nested;

    public FlatBufferBuilder(int capacity) {
        bb = ByteBuffer.allocate(capacity).order(ByteOrder.LITTLE_ENDIAN);
        space = capacity;
    }

    /** Bytes written so far. */
    public int offset() {
        return bb.capacity() - space;
    }

    /** Aligns so that size bytes can follow after extra bytes, growing the buffer if needed. */
    public void prep(int size, int extra) {
        if (size > minalign) minalign = size;
        int align = (~(bb.capacity() - space + extra) + 1) & (size - 1);
        while (space < align + size + extra) {
            int old = bb.capacity();
            ByteBuffer grown = ByteBuffer.allocate(old * 2).order(ByteOrder.LITTLE_ENDIAN);
            System.arraycopy(bb.array(), 0, grown.array(), old, old);
            bb = grown;
            space += old;
        }
        for (int i = 0; i < align; i++) bb.put(--space, (byte) 0);
    }

    private void putInt(int x) {
        prep(4, 0);
        bb.putInt(space -= 4, x);
    }

    private void putShort(short x) {
        prep(2, 0);
        bb.putShort(space -= 2, x);
    }

    private void slot(int o) {
        vtable[o] = offset();
    }

    private void notNested() {
        if (nested) throw new IllegalStateException("FlatBuffers: object serialization must not be nested.");
    }

    /** A reference to something written earlier. */
    public void addOffset(int off) {
        prep(4, 0);
        int relative = offset() - off + 4;
        bb.putInt(space -= 4, relative);
    }

    public void addInt(int o, int x, int dflt) {
        if (force_defaults || x != dflt) { putInt(x); slot(o); }
    }

    public void addOffset(int o, int x, int dflt) {
        if (force_defaults || x != dflt) { addOffset(x); slot(o); }
    }

    /** The struct must have just been written. */
    public void addStruct(int o, int x, int dflt) {
        if (x != dflt) {
            if (x != offset()) throw new IllegalStateException("FlatBuffers: struct must be serialized inline.");
            slot(o);
        }
    }

    public void addShort(int o, short x, int dflt) {
        if (force_defaults || x != dflt) { putShort(x); slot(o); }
    }

    /** A 0 byte, the UTF-8 bytes and their length. */
    public int createString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        prep(1, 0);
        bb.put(--space, (byte) 0);
        startVector(1, bytes.length, 1);
        bb.position(space -= bytes.length);
        bb.put(bytes);
        return endVector();
    }

    private void startVector(int elemSize, int count, int alignment) {
        notNested();
        vectorLength = count;
        prep(4, elemSize * count);
        prep(alignment, elemSize * count);
        nested = true;
    }

    private int endVector() {
        if (!nested) throw new IllegalStateException("FlatBuffers: endVector called without startVector");
        nested = false;
        putInt(vectorLength);
        return offset();
    }

    public int createVectorOfTables(int[] offsets) {
        startVector(4, offsets.length, 4);
        for (int i = offsets.length - 1; i >= 0; i--) addOffset(offsets[i]);
        return endVector();
    }

    public void startTable(int fields) {
        notNested();
        if (vtable == null || vtable.length < fields) vtable = new int[fields];
        slots = fields;
        Arrays.fill(vtable, 0, fields, 0);
        nested = true;
        tableStart = offset();
    }

    /** Writes the vtable below the table and returns the table's offset. */
    public int endTable() {
        if (vtable == null || !nested) throw new IllegalStateException("FlatBuffers: endTable called without startTable");
        putInt(0);
        int table = offset();
        int i = slots - 1;
        while (i >= 0 && vtable[i] == 0) i--;
        int used = i + 1;
        for (; i >= 0; i--) putShort((short) (vtable[i] != 0 ? table - vtable[i] : 0));
        putShort((short) (table - tableStart));
        putShort((short) ((used + 2) * 2));
        bb.putInt(bb.capacity() - table, offset() - table);
        nested = false;
        return table;
    }
}
