// Stand-in for protobuf-lite's ProtobufArrayList; an ArrayList-backed list.
package a.c.e;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores writes straight in the given list, checking isMutable before each one, and shares that
 * list with its creator.
 */
public final class ProtobufArrayList<E> extends AbstractProtobufList<E> {
    /** The shared empty list every new message starts with; immutable. */
    public static final ProtobufArrayList<Object> EMPTY_LIST = new ProtobufArrayList<>(new ArrayList<>(0));

    static {
        EMPTY_LIST.isMutable = false;
    }

    private final List<E> list;

    ProtobufArrayList(List<E> list) {
        this.list = list;
    }

    private void checkMutable() {
        if (!isMutable) throw new UnsupportedOperationException();
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        checkMutable();
        list.add(index, element);
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        checkMutable();
        return list.set(index, element);
    }

    @Override
    public E remove(int index) {
        checkMutable();
        modCount++;
        return list.remove(index);
    }
}
