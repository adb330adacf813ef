// Stand-in for protobuf-lite's CodedInputStream (shrunk name a.c.e.f_2); hands the members the app calls on to the
// real com.google.protobuf.CodedInputStream, its InvalidProtocolBufferException turned into l_2.
package a.c.e;

import java.io.IOException;

import com.google.protobuf.CodedInputStream;

/** Reads the protobuf wire format from an array. */
public final class f_2 {
    private final CodedInputStream in;

    /** Reads buf[offset, offset+length). The last flag (buffer may be aliased) is not needed here. */
    public f_2(byte[] buf, int offset, int length, boolean immutable) {
        in = CodedInputStream.newInstance(buf, offset, length);
    }

    /** A read of the real stream; its IOException (an InvalidProtocolBufferException here) becomes l_2. */
    private interface Read<T> {
        T run() throws IOException;
    }

    private static <T> T call(Read<T> read) throws l_2 {
        try {
            return read.run();
        } catch (IOException e) {
            throw (l_2) new l_2(e.getMessage()).initCause(e);
        }
    }

    /** pushLimit: the next length bytes are all that may be read; returns the old limit. */
    public int b(int length) throws l_2 {
        return call(() -> in.pushLimit(length));
    }

    /** checkLastTagWas. */
    public void a(int tag) throws l_2 {
        call(() -> {
            in.checkLastTagWas(tag);
            return null;
        });
    }

    /** readTag: 0 at the end of the input or of the current limit. */
    public int m() throws l_2 {
        return call(in::readTag);
    }

    /** readInt64. */
    public long i() throws l_2 {
        return call(in::readInt64);
    }

    /** readInt32. */
    public int h() throws l_2 {
        return call(in::readInt32);
    }

    /** readStringRequireUtf8. */
    public String l() throws l_2 {
        return call(in::readStringRequireUtf8);
    }

    /** skipField: skips the field whose tag was just read; false for an end-group tag. */
    public boolean p(int tag) throws l_2 {
        return call(() -> in.skipField(tag));
    }

    /**
     * readMessage: a length-delimited sub-message read with the given parser, which gets this reader (the app's
     * parser is not a real Parser).
     */
    public <T> T e(q<T> parser, Object registry) throws l_2 {
        int old = b(h());
        T message = parser.a(this, registry);
        a(0);
        in.popLimit(old);
        return message;
    }
}
