// Stand-in for protobuf-lite's CodedInputStream (shrunk name a.c.e.f_2); only the members the app calls.
package a.c.e;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/** Reads the protobuf wire format from an array. */
public final class f_2 {
    private final byte[] buf;
    private final int end;
    private int pos;
    private int limit = Integer.MAX_VALUE;
    private int lastTag;
    private int depth;

    /** Reads buf[offset, offset+length). The last flag (buffer may be aliased) is not needed here. */
    public f_2(byte[] buf, int offset, int length, boolean immutable) {
        this.buf = buf;
        this.pos = offset;
        this.end = offset + length;
    }

    private int remaining() {
        return Math.min(limit, end) - pos;
    }

    private void need(int n) throws l_2 {
        if (n < 0 || n > remaining()) throw new l_2("Truncated message or negative length: " + n);
    }

    /** Moves past n bytes and returns where they start. */
    private int skip(int n) throws l_2 {
        need(n);
        pos += n;
        return pos - n;
    }

    /** pushLimit: the next length bytes are all that may be read; returns the old limit. */
    public int b(int length) throws l_2 {
        need(length);
        int old = limit;
        limit = pos + length;
        return old;
    }

    /** checkLastTagWas. */
    public void a(int tag) throws l_2 {
        if (lastTag != tag) throw new l_2("Unexpected end-group tag " + lastTag);
    }

    /** readTag: 0 at the end of the input or of the current limit. */
    public int m() throws l_2 {
        if (remaining() == 0) return lastTag = 0;
        lastTag = (int) i();
        if (lastTag >>> 3 == 0) throw new l_2("Invalid tag " + lastTag);
        return lastTag;
    }

    /** readInt64: a varint of up to 10 bytes. */
    public long i() throws l_2 {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            byte b = buf[skip(1)];
            value |= (long) (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
        throw new l_2("Malformed varint");
    }

    /** readInt32: the varint truncated to 32 bits, so negative values (10 bytes) come out right. */
    public int h() throws l_2 {
        return (int) i();
    }

    /** readStringRequireUtf8. */
    public String l() throws l_2 {
        int length = h();
        int start = skip(length);
        try {
            ByteBuffer bytes = ByteBuffer.wrap(buf, start, length);
            return StandardCharsets.UTF_8.newDecoder().decode(bytes).toString();
        } catch (CharacterCodingException e) {
            throw new l_2("Invalid UTF-8 in string field");
        }
    }

    /** skipField: skips the field whose tag was just read; false for an end-group tag. */
    public boolean p(int tag) throws l_2 {
        switch (tag & 7) {
            case 0:
                i();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(h());
                return true;
            case 3:
                for (int t = m(); t != 0 && p(t); t = m()) {
                }
                a((tag & ~7) | 4);
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new l_2("Invalid wire type " + (tag & 7));
        }
    }

    /** readMessage: a length-delimited sub-message read with the given parser. */
    public <T> T e(q<T> parser, Object registry) throws l_2 {
        int length = h();
        if (depth >= 100) throw new l_2("Message nesting too deep");
        int old = b(length);
        depth++;
        T message = parser.a(this, registry);
        a(0);
        depth--;
        limit = old;
        return message;
    }
}
