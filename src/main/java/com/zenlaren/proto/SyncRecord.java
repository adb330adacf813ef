package com.zenlaren.proto;

import a.c.e.f_2;
import a.c.e.h_2;
import a.c.e.j_2;
import a.c.e.k_2;
import a.c.e.l_2;
import a.c.e.p;
import a.c.e.q;
import a.c.e.r;

import java.io.IOException;

/**
 * Thirteen fields. Strings and numbers use "" and 0 as unset, and items holds NameMessage entries.
 */
public final class SyncRecord extends j_2<SyncRecord, SyncRecord.Builder> implements p {

    public int bitField0;

    /**
     * Parses a whole byte array. A null array throws NullPointerException at data.length. A
     * failure from input.b becomes IllegalArgumentException.
     */
    public static SyncRecord parseFrom(byte[] data) throws l_2 {
        h_2 extensionRegistry = h_2.a();
        int length = data.length;
        f_2 input = new f_2(data, 0, length, false);
        try {
            input.b(length);
        } catch (l_2 e) {
            throw new IllegalArgumentException(e);
        }
        j_2 message = j_2.l(DEFAULT_INSTANCE, input, extensionRegistry);
        input.a(0);
        j_2.a(message);
        return (SyncRecord) message;
    }

    // Performs the protobuf-lite operation selected by the method's ordinal
    @Override
    public final Object e(j_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                j_2.j_3 visitor = (j_2.j_3) arg0;
                com.zenlaren.proto.SyncRecord other = (com.zenlaren.proto.SyncRecord) arg1;
                // Each field reports whether it is set: strings when non-empty, numbers when
                // non-zero. An explicit "" or 0 cannot be told apart from an absent field.
                deviceId = visitor.c(!deviceId.isEmpty(), deviceId,
                        !other.deviceId.isEmpty(), other.deviceId);
                sessionKey = visitor.c(!sessionKey.isEmpty(), sessionKey,
                        !other.sessionKey.isEmpty(), other.sessionKey);
                timestamp = visitor.g(timestamp != 0L, timestamp,
                        other.timestamp != 0L, other.timestamp);
                payload = visitor.c(!payload.isEmpty(), payload,
                        !other.payload.isEmpty(), other.payload);
                version = visitor.g(version != 0L, version,
                        other.version != 0L, other.version);
                size = visitor.g(size != 0L, size,
                        other.size != 0L, other.size);
                userName = visitor.c(!userName.isEmpty(), userName,
                        !other.userName.isEmpty(), other.userName);
                hash = visitor.c(!hash.isEmpty(), hash,
                        !other.hash.isEmpty(), other.hash);
                action = visitor.c(!action.isEmpty(), action,
                        !other.action.isEmpty(), other.action);
                source = visitor.c(!source.isEmpty(), source,
                        !other.source.isEmpty(), other.source);
                target = visitor.c(!target.isEmpty(), target,
                        !other.target.isEmpty(), other.target);
                status = visitor.h(status != 0, status,
                        other.status != 0, other.status);
                items = visitor.a(items, other.items);
                // Presence bits are combined only for this visitor. Other visitors leave bitField0
                // as it was.
                if (visitor == j_2.h_2.a_6) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case 2: {
                f_2 input = (f_2) arg0;
                h_2 extensionRegistry = (h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = field << 3 | wire type. Strings use type 2 (34 = 4<<3|2), and
                        // numbers use type 0 (40 = 5<<3|0, 96 = 12<<3|0). 0 ends the input.
                        int tag = input.m();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String s = input.l();

                                // A repeated scalar tag overwrites the earlier value, so the last
                                // one wins.
                                deviceId = s;
                                break;
                            }
                            case 18: {
                                String s = input.l();

                                sessionKey = s;
                                break;
                            }
                            case 24: {

                                timestamp = input.i();
                                break;
                            }
                            case 34: {
                                String s = input.l();

                                payload = s;
                                break;
                            }
                            case 40: {

                                version = input.i();
                                break;
                            }
                            case 48: {

                                size = input.i();
                                break;
                            }
                            case 58: {
                                String s = input.l();

                                userName = s;
                                break;
                            }
                            case 66: {
                                String s = input.l();

                                hash = s;
                                break;
                            }
                            case 74: {
                                String s = input.l();

                                action = s;
                                break;
                            }
                            case 82: {
                                String s = input.l();

                                source = s;
                                break;
                            }
                            case 90: {
                                String s = input.l();

                                target = s;
                                break;
                            }
                            case 96: {

                                status = input.h();
                                break;
                            }
                            // Field 13, type 2 (106 = 13<<3|2). Each occurrence appends one
                            // NameMessage rather than replacing.
                            case 106: {
                                // While the flag is false, items is replaced through j_2.k before
                                // the add.
                                if (!((a.c.e.c_2) items).b) {
                                    items = j_2.k(items);
                                }
                                items.add(input.e(NameMessage.DEFAULT_INSTANCE.g(), extensionRegistry));
                                break;
                            }
                            default: {
                                // Unknown tags go to input.p, and parsing stops when it returns
                                // false.
                                done = !input.p(tag);
                                break;
                            }
                        }
                    } catch (l_2 e) {
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is wrapped in l_2 first, so both failure paths throw a
                        // RuntimeException around an l_2.
                        throw new RuntimeException(
                                new l_2(e.getMessage()));
                    }
                }
                break;
            }
            // Sets the flag tested at tag 106 to false, so a later parse replaces items before
            // adding to it.
            case 3:
                ((a.c.e.c_2) items).b = false;
                return null;
            case 4:
                return new SyncRecord();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7: {
                // Double-checked creation. PARSER is volatile, so other threads see a fully built
                // parser.
                if (PARSER == null) {
                    synchronized (SyncRecord.class) {
                        if (PARSER == null) {
                            PARSER = new j_2.c_2<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        // Case 2 and case 6 end here and return DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    public static final SyncRecord DEFAULT_INSTANCE;
    static {
        // The "" defaults declared further down still apply to DEFAULT_INSTANCE, because instance
        // initialisers run in the constructor. The merge's isEmpty() calls need these non-null
        // strings.
        SyncRecord defaultInstance = new SyncRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.j();
    }

    public static volatile q<SyncRecord> PARSER;

    public String deviceId = "";

    public String sessionKey = "";

    public long timestamp;

    public String payload = "";

    public long version;

    public long size;

    public String userName = "";

    public String hash = "";

    public String action = "";

    public String source = "";

    public String target = "";

    public int status;

    /**
     * Every new instance starts pointing at the same r.d object, which is why the parse at tag 106
     * checks the flag before adding.
     */
    public k_2.a_2<NameMessage> items =
        (k_2.a_2<NameMessage>) (k_2.a_2) r.d;

    public static final class Builder extends j_2.b_2<SyncRecord, SyncRecord.Builder> implements p {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
