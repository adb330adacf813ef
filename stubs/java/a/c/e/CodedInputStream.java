// Stand-in for protobuf-lite's CodedInputStream; hands the members the app calls on to the real
// com.google.protobuf.CodedInputStream, its InvalidProtocolBufferException turned into this package's one.
package a.c.e;

import java.io.IOException;


/** Reads the protobuf wire format from an array. */
public final class CodedInputStream {
    private final com.google.protobuf.CodedInputStream in;

    /** Reads buf[offset, offset+length). The last flag (buffer may be aliased) is not needed here. */
    public CodedInputStream(byte[] buf, int offset, int length, boolean immutable) {
        in = com.google.protobuf.CodedInputStream.newInstance(buf, offset, length);
    }

    /** A read of the real stream; its IOException (the real InvalidProtocolBufferException) becomes this package's. */
    private interface Read<T> {
        T run() throws IOException;
    }

    private static <T> T call(Read<T> read) throws InvalidProtocolBufferException {
        try {
            return read.run();
        } catch (IOException e) {
            throw (InvalidProtocolBufferException) new InvalidProtocolBufferException(e.getMessage()).initCause(e);
        }
    }

    /** The next length bytes are all that may be read; returns the old limit. */
    public int pushLimit(int length) throws InvalidProtocolBufferException {
        return call(() -> in.pushLimit(length));
    }

    public void checkLastTagWas(int tag) throws InvalidProtocolBufferException {
        call(() -> {
            in.checkLastTagWas(tag);
            return null;
        });
    }

    /** 0 at the end of the input or of the current limit. */
    public int readTag() throws InvalidProtocolBufferException {
        return call(in::readTag);
    }

    public long readInt64() throws InvalidProtocolBufferException {
        return call(in::readInt64);
    }

    public int readInt32() throws InvalidProtocolBufferException {
        return call(in::readInt32);
    }

    public String readStringRequireUtf8() throws InvalidProtocolBufferException {
        return call(in::readStringRequireUtf8);
    }

    /** Skips the field whose tag was just read; false for an end-group tag. */
    public boolean skipField(int tag) throws InvalidProtocolBufferException {
        return call(() -> in.skipField(tag));
    }

    /**
     * A length-delimited sub-message read with the given parser, which gets this reader (the app's
     * parser is not a real Parser).
     */
    public <T> T readMessage(Parser<T> parser, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        int old = pushLimit(readInt32());
        T message = parser.parsePartialFrom(this, registry);
        checkLastTagWas(0);
        in.popLimit(old);
        return message;
    }
}
