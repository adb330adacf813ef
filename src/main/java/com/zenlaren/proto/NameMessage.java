/*
 * Protobuf-lite message whose one field is the string name, field 1. GeneratedMessageLite routes
 * every operation through dynamicMethod, which switches on the ordinal. Those operations return
 * the default instance, merge through a visitor, parse from a CodedInputStream, create instances
 * or builders, and lazily build the shared parser. The static block creates DEFAULT_INSTANCE and
 * freezes it, and both Builder and PARSER start from it. SyncRecord uses this message's parser for
 * its items entries.
 */
package com.zenlaren.proto;

import a.c.e.CodedInputStream;
import a.c.e.ExtensionRegistryLite;
import a.c.e.GeneratedMessageLite;
import a.c.e.InvalidProtocolBufferException;
import a.c.e.MessageLiteOrBuilder;
import a.c.e.Parser;

import java.io.IOException;

public final class NameMessage extends GeneratedMessageLite<NameMessage, NameMessage.Builder> implements MessageLiteOrBuilder {

    /**
     * Starts empty, which the visitor case treats as unset.
     */
    public String name = "";

    public NameMessage() {}

    // Performs the protobuf-lite operation selected by the method's ordinal
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                com.zenlaren.proto.NameMessage other = (com.zenlaren.proto.NameMessage) arg1;
                // Each side reports whether its name is non-empty, so a set value can be told from
                // the default. For example, a merge keeps this name when other.name is empty.
                name = visitor.visitString(!name.isEmpty(), name,
                        !other.name.isEmpty(), other.name);
                return this;
            }
            case 2: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 means the input is exhausted, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 <<
                            // 3) | 2 = 10.
                            case 10: {
                                // Invalid UTF-8 bytes are rejected here with
                                // InvalidProtocolBufferException instead of being decoded loosely.
                                String s = input.readStringRequireUtf8();

                                name = s;
                                break;
                            }
                            default: {
                                // Unknown tags go to input.skipField, and parsing stops when it
                                // returns false.
                                done = !input.skipField(tag);
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod cannot declare checked exceptions, so parse failures leave
                        // it as RuntimeException.
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is wrapped in InvalidProtocolBufferException first, so both failure paths throw a
                        // RuntimeException around an InvalidProtocolBufferException.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                // Parsing fills this instance in place; the method then falls out of the switch
                // and returns DEFAULT_INSTANCE.
                break;
            }
            case 3:
                // There are no list fields to freeze, so this step changes nothing.
                return null;
            case 4:
                return new NameMessage();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7: {
                // Double-checked locking. Because PARSER is volatile, the unlocked read sees a
                // fully built parser, and the second check inside the lock stops two threads from
                // each creating one.
                if (PARSER == null) {
                    synchronized (NameMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    public static final NameMessage DEFAULT_INSTANCE;

    static {
        // Created once when the class loads and then made immutable, so the Builder and the parser
        // share one frozen prototype.
        NameMessage defaultInstance = new NameMessage();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static volatile Parser<com.zenlaren.proto.NameMessage> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<NameMessage, NameMessage.Builder> implements MessageLiteOrBuilder {

        /**
         * Private, so builders are obtained only through dynamicMethod ordinal 5.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
