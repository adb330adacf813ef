package com.zenlaren.proto;

import a.c.e.f_2;
import a.c.e.h_2;
import a.c.e.j_2;
import a.c.e.l_2;
import a.c.e.p;
import a.c.e.q;

import java.io.IOException;

/**
 * Message with one string field, name, where "" counts as unset.
 */
public final class NameMessage extends j_2<NameMessage, NameMessage.Builder> implements p {

    public String name = "";

    public NameMessage() {}

    // Performs the protobuf-lite operation selected by the method's ordinal
    @Override
    public final Object e(j_2.i_2 method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                j_2.j_3 visitor = (j_2.j_3) arg0;
                com.zenlaren.proto.NameMessage other = (com.zenlaren.proto.NameMessage) arg1;
                // Each side passes whether its name is non-empty, so an empty string is reported
                // as unset.
                name = visitor.c(!name.isEmpty(), name,
                        !other.name.isEmpty(), other.name);
                return this;
            }
            case 2: {
                f_2 input = (f_2) arg0;
                h_2 extensionRegistry = (h_2) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Tag = field number << 3 | wire type. 10 is field 1 with type 2
                        // (length-delimited). 0 means the input is exhausted.
                        int tag = input.m();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                String s = input.l();

                                // A repeated tag 10 replaces the earlier value, so the last one
                                // wins.
                                name = s;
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
            case 3:
                return null;
            case 4:
                return new NameMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7: {
                // Double-checked creation. PARSER is volatile, so other threads see a fully built
                // parser.
                if (PARSER == null) {
                    synchronized (NameMessage.class) {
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
        // Parsing (case 2) and case 6 fall through to here and return DEFAULT_INSTANCE.
        return DEFAULT_INSTANCE;
    }

    public static final NameMessage DEFAULT_INSTANCE;

    static {
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // DEFAULT_INSTANCE is set before this call. Builder and the parser both take it, so it
        // must exist before either is made.
        defaultInstance.j();
    }

    public static volatile q<com.zenlaren.proto.NameMessage> PARSER;

    public static final class Builder extends j_2.b_2<NameMessage, NameMessage.Builder> implements p {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
