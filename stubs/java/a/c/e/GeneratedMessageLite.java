// Stand-in for protobuf-lite's GeneratedMessageLite of the visitor era, older than the served one; only the members
// the app calls.
package a.c.e;

import java.util.ArrayList;

/**
 * Subclasses do the work in dynamicMethod(method, arg0, arg1) by the ordinal of MethodToInvoke.
 * Declares no fields and no other nested types: those would shadow names the subclasses use.
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> {

    public abstract Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1);

    public final void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    @SuppressWarnings("unchecked")
    public final Parser<M> getParserForType() {
        return (Parser<M>) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    /** A new instance, merged from the input, then made immutable. */
    @SuppressWarnings("unchecked")
    public static <T extends GeneratedMessageLite<T, ?>> T parsePartialFrom(T defaultInstance, CodedInputStream input,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        T message = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, registry);
            message.makeImmutable();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) throw (InvalidProtocolBufferException) e.getCause();
            throw e;
        }
        return message;
    }

    public static GeneratedMessageLite<?, ?> checkMessageInitialized(GeneratedMessageLite<?, ?> message)
            throws InvalidProtocolBufferException {
        if (message.dynamicMethod(MethodToInvoke.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            throw new InvalidProtocolBufferException("Message was missing required fields");
        }
        return message;
    }

    /** A new mutable list holding the elements of the given one. */
    public static <E> Internal.ProtobufList<E> mutableCopy(Internal.ProtobufList<E> list) {
        int size = list.size();
        ArrayList<E> copy = new ArrayList<>(size == 0 ? 10 : 2 * size);
        copy.addAll(list);
        return new ProtobufArrayList<>(copy);
    }

    /** The subclasses switch on the ordinal, so the order is fixed. */
    public enum MethodToInvoke {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** Each call gets whether this side and the other side hold a value. */
    public interface Visitor {
        String visitString(boolean minePresent, String mine, boolean otherPresent, String other);

        long visitLong(boolean minePresent, long mine, boolean otherPresent, long other);

        int visitInt(boolean minePresent, int mine, boolean otherPresent, int other);

        <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other);
    }

    /** The other side's value wins where it is present; lists are appended. */
    public static class MergeFromVisitor implements Visitor {
        public static final MergeFromVisitor INSTANCE = new MergeFromVisitor();

        @Override
        public String visitString(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long visitLong(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int visitInt(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T> Internal.ProtobufList<T> visitList(Internal.ProtobufList<T> mine, Internal.ProtobufList<T> other) {
            if (other.isEmpty()) return mine;
            if (mine.isEmpty()) return other;
            Internal.ProtobufList<T> merged = mutableCopy(mine);
            merged.addAll(other);
            return merged;
        }
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements Parser<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parsePartialFrom(defaultInstance, input, registry);
        }
    }

    /** Holds the default instance only. */
    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
        protected final M defaultInstance;

        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
