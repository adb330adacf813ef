// Stand-in for protobuf-lite's AbstractProtobufList (shrunk name a.c.e.c_2); only the members the app uses.
package a.c.e;

import java.util.AbstractList;

public abstract class c_2<E> extends AbstractList<E> implements k_2.a_2<E> {
    /** isMutable: a message's make-immutable step sets it false; changes then throw. */
    public boolean b = true;
}
