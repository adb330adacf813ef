// Stand-in for protobuf-lite's ProtobufArrayList (shrunk name a.c.e.r); an ArrayList-backed list.
package a.c.e;

import java.util.ArrayList;
import java.util.List;

public final class r<E> extends c_2<E> {
    /** The shared empty list every new message starts with; immutable. */
    public static final r<Object> d = new r<>(new ArrayList<>(0));

    static {
        d.b = false;
    }

    private final List<E> list;

    r(List<E> list) {
        this.list = list;
    }

    private void checkMutable() {
        if (!b) throw new UnsupportedOperationException();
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
