/*
 * Checks SyncRecord.parseFrom against a message encoded by hand in the protobuf wire format. The
 * message repeats field 1 to show the last value wins. It mixes in unknown fields 99 and 20 to
 * show they are skipped. It also carries three nested items in field 13, one of them empty, which
 * must parse to an empty name.
 */
package com.zenlaren;

import static org.junit.Assert.*;

import com.zenlaren.proto.SyncRecord;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class SyncRecordTest {
    @Test
    public void parsesEveryFieldAndRepeatedItems() throws Exception {
        // Field numbers follow the order of r's fields as asserted below; num(12, -2) is written
        // as a ten-byte varint.
        Wire w = new Wire()
                .str(1, "old-device").str(1, "tab-07").str(2, "k3y").num(3, 1797465600123L)
                .str(4, "{\"shop\":\"Kochi Café\"}").num(5, 3).num(6, 1L << 40).str(7, "Arun")
                .str(8, "9f86d0").str(9, "update").str(10, "app").str(11, "server").num(12, -2)
                .msg(13, new Wire().str(1, "Kanayannur"))
                .num(99, 42)
                .msg(13, new Wire().num(2, 7).str(1, "Aluva Taluk"))
                .str(20, "ignored")
                .msg(13, new Wire());
        SyncRecord r = SyncRecord.parseFrom(w.bytes());
        assertEquals("tab-07", r.deviceId);
        assertEquals("k3y", r.sessionKey);
        assertEquals(1797465600123L, r.timestamp);
        assertEquals("{\"shop\":\"Kochi Café\"}", r.payload);
        assertEquals(3L, r.version);
        assertEquals(1L << 40, r.size);
        assertEquals("Arun", r.userName);
        assertEquals("9f86d0", r.hash);
        assertEquals("update", r.action);
        assertEquals("app", r.source);
        assertEquals("server", r.target);
        assertEquals(-2, r.status);
        assertEquals(3, r.items.size());
        assertEquals("Kanayannur", r.items.get(0).name);
        assertEquals("Aluva Taluk", r.items.get(1).name);
        assertEquals("", r.items.get(2).name);
    }

    /** Protobuf wire format, written by hand. */
    private static final class Wire {
        /**
         * Collects the encoded bytes; each builder call appends one field.
         */
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        /**
         * Writes base-128 groups, low bits first, with the high bit set on every byte but the
         * last: 300 becomes 0xAC, then 0x02. The unsigned shift lets a negative value end after
         * ten bytes.
         */
        private void varint(long v) {
            while ((v & ~0x7FL) != 0) {
                out.write((int) (v & 0x7F) | 0x80);
                v >>>= 7;
            }
            out.write((int) v);
        }

        /** A varint field; an int32 is sign-extended to 64 bits, as protobuf writes it. */
        Wire num(int field, long v) {
            // Wire type 0 (varint), so the tag is the field number shifted left by three.
            varint(field << 3);
            varint(v);
            return this;
        }

        Wire bytes(int field, byte[] b) {
            // Wire type 2, length-delimited: the tag, then the byte count, then the bytes; field
            // 13 gives tag 106.
            varint(field << 3 | 2);
            varint(b.length);
            out.writeBytes(b);
            return this;
        }

        Wire str(int field, String s) {
            // The length counts UTF-8 bytes, so é in the payload adds two.
            return bytes(field, s.getBytes(StandardCharsets.UTF_8));
        }

        Wire msg(int field, Wire m) {
            // An empty Wire gives a zero-length item.
            return bytes(field, m.bytes());
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }
}
