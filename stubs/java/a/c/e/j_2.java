// Stand-in for protobuf-lite's GeneratedMessageLite (shrunk name a.c.e.j_2); only the members the app calls.
package a.c.e;

import java.util.ArrayList;

/**
 * Subclasses do the work in e(method, arg0, arg1) by the ordinal of i_2. Declares no fields and no
 * other nested types: those would shadow names the subclasses use.
 */
public abstract class j_2<M extends j_2<M, B>, B extends j_2.b_2<M, B>> {

    /** dynamicMethod. */
    public abstract Object e(i_2 method, Object arg0, Object arg1);

    /** makeImmutable. */
    public final void j() {
        e(i_2.MAKE_IMMUTABLE, null, null);
    }

    /** getParserForType. */
    @SuppressWarnings("unchecked")
    public final q<M> g() {
        return (q<M>) e(i_2.GET_PARSER, null, null);
    }

    /** parsePartialFrom: a new instance, merged from the input, then made immutable. */
    @SuppressWarnings("unchecked")
    public static <T extends j_2<T, ?>> T l(T defaultInstance, f_2 input, Object registry) throws l_2 {
        T message = (T) defaultInstance.e(i_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.e(i_2.MERGE_FROM_STREAM, input, registry);
            message.j();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof l_2) throw (l_2) e.getCause();
            throw e;
        }
        return message;
    }

    /** checkMessageInitialized. */
    public static j_2<?, ?> a(j_2<?, ?> message) throws l_2 {
        if (message.e(i_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            throw new l_2("Message was missing required fields");
        }
        return message;
    }

    /** mutableCopy: a new mutable list holding the elements of the given one. */
    public static <E> k_2.a_2<E> k(k_2.a_2<E> list) {
        int size = list.size();
        ArrayList<E> copy = new ArrayList<>(size == 0 ? 10 : 2 * size);
        copy.addAll(list);
        return new r<>(copy);
    }

    /** MethodToInvoke; the subclasses switch on the ordinal, so the order is fixed. */
    public enum i_2 {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER,
        GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** Visitor: each call gets whether this side and the other side hold a value. */
    public interface j_3 {
        String c(boolean minePresent, String mine, boolean otherPresent, String other);

        long g(boolean minePresent, long mine, boolean otherPresent, long other);

        int h(boolean minePresent, int mine, boolean otherPresent, int other);

        <T> k_2.a_2<T> a(k_2.a_2<T> mine, k_2.a_2<T> other);
    }

    /** MergeFromVisitor: the other side's value wins where it is present; lists are appended. */
    public static class h_2 implements j_3 {
        public static final h_2 a_6 = new h_2();

        /** The subclasses' bare h_2 (the registry) resolves here: the empty registry (unused). */
        public static h_2 a() {
            return a_6;
        }

        @Override
        public String c(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long g(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int h(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T> k_2.a_2<T> a(k_2.a_2<T> mine, k_2.a_2<T> other) {
            if (other.isEmpty()) return mine;
            if (mine.isEmpty()) return other;
            k_2.a_2<T> merged = k(mine);
            merged.addAll(other);
            return merged;
        }
    }

    /** DefaultInstanceBasedParser. */
    public static class c_2<T extends j_2<T, ?>> implements q<T> {
        private final T defaultInstance;

        public c_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T a(f_2 input, Object registry) throws l_2 {
            return l(defaultInstance, input, registry);
        }
    }

    /** Builder: holds the default instance only. */
    public abstract static class b_2<M extends j_2<M, B>, B extends b_2<M, B>> {
        protected final M defaultInstance;

        protected b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
