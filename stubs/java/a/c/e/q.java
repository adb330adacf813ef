// Stand-in for protobuf-lite's Parser (shrunk name a.c.e.q); only the members the app calls.
package a.c.e;

public interface q<T> {
    /** parsePartialFrom: reads one message from the input; the registry is not used. */
    T a(f_2 input, Object registry) throws l_2;
}
