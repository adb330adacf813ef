/*
 * Protobuf-lite message with twelve scalar fields and a repeated list of NameMessage entries in
 * items. parseFrom wraps a byte array in a CodedInputStream and hands it to
 * GeneratedMessageLite.parsePartialFrom, which calls back into dynamicMethod. dynamicMethod reads
 * the fields tag by tag, merges through a visitor, and freezes items when the message is made
 * immutable. DEFAULT_INSTANCE, the lazily built PARSER and Builder all start from the same
 * prototype.
 */
package com.zenlaren.proto;

import a.c.e.AbstractProtobufList;
import a.c.e.CodedInputStream;
import a.c.e.ExtensionRegistryLite;
import a.c.e.GeneratedMessageLite;
import a.c.e.Internal;
import a.c.e.InvalidProtocolBufferException;
import a.c.e.MessageLiteOrBuilder;
import a.c.e.Parser;
import a.c.e.ProtobufArrayList;

import java.io.IOException;

public final class SyncRecord extends GeneratedMessageLite<SyncRecord, SyncRecord.Builder> implements MessageLiteOrBuilder {

    /**
     * Only the merge branch of dynamicMethod changes this value, by ORing in the other message's
     * bits.
     */
    public int bitField0;

    /**
     * Parses a whole byte array. A null array throws NullPointerException at data.length. A
     * failure from input.pushLimit becomes IllegalArgumentException.
     */
    public static SyncRecord parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // An empty registry means no extensions are recognized while parsing.
        ExtensionRegistryLite extensionRegistry = ExtensionRegistryLite.getEmptyRegistry();
        int length = data.length;
        CodedInputStream input = new CodedInputStream(data, 0, length, false);
        try {
            // Caps reading at the array's length, so a 20-byte array lets exactly 20 bytes be
            // consumed.
            input.pushLimit(length);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
        GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        // Input must end on tag 0, a clean end of data. Any other last tag makes this throw
        // InvalidProtocolBufferException.
        input.checkLastTagWas(0);
        // Rejects the parsed message if it reports itself uninitialized, before the cast to
        // SyncRecord.
        GeneratedMessageLite.checkMessageInitialized(message);
        return (SyncRecord) message;
    }

    // Performs the protobuf-lite operation selected by the method's ordinal
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals 0 and 6 both yield DEFAULT_INSTANCE, ordinal 6 by breaking out of the switch.
        // Ordinal 2 parses into this instance and then also returns DEFAULT_INSTANCE.
        switch (method.ordinal()) {
            case 0:
                return DEFAULT_INSTANCE;
            case 1: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                com.zenlaren.proto.SyncRecord other = (com.zenlaren.proto.SyncRecord) arg1;
                // A string counts as set only when non-empty, and a number only when non-zero. A
                // merge therefore keeps this side's value whenever other holds the default; for
                // example, other.timestamp of 0 leaves timestamp unchanged.
                deviceId = visitor.visitString(!deviceId.isEmpty(), deviceId,
                        !other.deviceId.isEmpty(), other.deviceId);
                sessionKey = visitor.visitString(!sessionKey.isEmpty(), sessionKey,
                        !other.sessionKey.isEmpty(), other.sessionKey);
                timestamp = visitor.visitLong(timestamp != 0L, timestamp,
                        other.timestamp != 0L, other.timestamp);
                payload = visitor.visitString(!payload.isEmpty(), payload,
                        !other.payload.isEmpty(), other.payload);
                version = visitor.visitLong(version != 0L, version,
                        other.version != 0L, other.version);
                size = visitor.visitLong(size != 0L, size,
                        other.size != 0L, other.size);
                userName = visitor.visitString(!userName.isEmpty(), userName,
                        !other.userName.isEmpty(), other.userName);
                hash = visitor.visitString(!hash.isEmpty(), hash,
                        !other.hash.isEmpty(), other.hash);
                action = visitor.visitString(!action.isEmpty(), action,
                        !other.action.isEmpty(), other.action);
                source = visitor.visitString(!source.isEmpty(), source,
                        !other.source.isEmpty(), other.source);
                target = visitor.visitString(!target.isEmpty(), target,
                        !other.target.isEmpty(), other.target);
                status = visitor.visitInt(status != 0, status,
                        other.status != 0, other.status);
                // Under a merge, other's entries are appended to this list instead of replacing
                // it.
                items = visitor.visitList(items, other.items);
                // The bit field is combined only for the merge visitor; any other visitor leaves
                // it unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    bitField0 |= other.bitField0;
                }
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
                            // Tag 0 marks the end of input and stops the loop.
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1, length-delimited: (1 << 3) | 2 = 10. Each later
                            // string field follows the same rule, for example field 2 gives 18.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                deviceId = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                sessionKey = s;
                                break;
                            }
                            // Tag 24 is field 3 as a varint (wire type 0): 3 << 3 = 24. The same
                            // pattern gives 40 and 48 for fields 5 and 6.
                            case 24: {

                                timestamp = input.readInt64();
                                break;
                            }
                            case 34: {
                                String s = input.readStringRequireUtf8();

                                payload = s;
                                break;
                            }
                            case 40: {

                                version = input.readInt64();
                                break;
                            }
                            case 48: {

                                size = input.readInt64();
                                break;
                            }
                            case 58: {
                                String s = input.readStringRequireUtf8();

                                userName = s;
                                break;
                            }
                            case 66: {
                                String s = input.readStringRequireUtf8();

                                hash = s;
                                break;
                            }
                            case 74: {
                                String s = input.readStringRequireUtf8();

                                action = s;
                                break;
                            }
                            case 82: {
                                String s = input.readStringRequireUtf8();

                                source = s;
                                break;
                            }
                            case 90: {
                                String s = input.readStringRequireUtf8();

                                target = s;
                                break;
                            }
                            // Tag 96 is field 12 as a varint: 12 << 3 = 96.
                            case 96: {

                                status = input.readInt32();
                                break;
                            }
                            // Tag 106 is field 13, length-delimited: (13 << 3) | 2 = 106. Each
                            // occurrence carries one NameMessage and adds one entry to items.
                            case 106: {
                                // While the flag is false, items is replaced through mutableCopy
                                // before the add.
                                if (!((AbstractProtobufList) items).isMutable) {
                                    items = GeneratedMessageLite.mutableCopy(items);
                                }
                                // The nested message is read with NameMessage's shared parser and
                                // the same registry, so each entry parses exactly like a top-level
                                // NameMessage.
                                items.add(input.readMessage(NameMessage.DEFAULT_INSTANCE.getParserForType(), extensionRegistry));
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
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        // The IOException is wrapped in InvalidProtocolBufferException first, so both failure paths throw a
                        // RuntimeException around an InvalidProtocolBufferException.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()));
                    }
                }
                break;
            }
            // Freezing items here is what makes a later parse at tag 106 copy the list before
            // adding to it.
            case 3:
                ((AbstractProtobufList) items).isMutable = false;
                return null;
            case 4:
                return new SyncRecord();
            case 5:
                return new Builder();
            case 6:
                break;
            case 7: {
                // Double-checked locking on the volatile PARSER, so at most one parser is built
                // even under concurrent first calls.
                if (PARSER == null) {
                    synchronized (SyncRecord.class) {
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

    public static final SyncRecord DEFAULT_INSTANCE;
    static {
        // Built once when the class loads and made immutable; the parser and Builder start from
        // this instance.
        SyncRecord defaultInstance = new SyncRecord();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static volatile Parser<SyncRecord> PARSER;

    /**
     * Strings start empty and numbers start at 0, the values the merge visitor treats as unset.
     */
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
     * Every new instance starts pointing at the same EMPTY_LIST object, which is why the parse at tag
     * 106 checks the flag before adding.
     */
    public Internal.ProtobufList<NameMessage> items =
        (Internal.ProtobufList<NameMessage>) (Internal.ProtobufList) ProtobufArrayList.EMPTY_LIST;

    public static final class Builder extends GeneratedMessageLite.Builder<SyncRecord, SyncRecord.Builder> implements MessageLiteOrBuilder {

        /**
         * Private, so builders are obtained only through dynamicMethod ordinal 5.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
