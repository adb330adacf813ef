// Stand-in for protobuf-lite's AbstractProtobufList; only the members the app uses.
package a.c.e;

import java.util.AbstractList;

public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    /** A message's make-immutable step sets it false; changes then throw. */
    public boolean isMutable = true;
}
