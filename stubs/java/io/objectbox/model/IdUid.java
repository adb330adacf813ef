// Stand-in for ObjectBox's flat model struct IdUid.
package io.objectbox.model;

import com.google.flatbuffers.FlatBufferBuilder;

public final class IdUid {
    /** A 16-byte struct (uid, 4 pad bytes, id) aligned to 8, written inline; returns its offset. */
    public static int createIdUid(FlatBufferBuilder fbb, long id, long uid) {
        fbb.prep(8, 16);
        fbb.bb.putLong(fbb.space -= 8, uid);
        fbb.bb.putInt(fbb.space -= 4, 0);
        fbb.bb.putInt(fbb.space -= 4, (int) id);
        return fbb.offset();
    }
}
