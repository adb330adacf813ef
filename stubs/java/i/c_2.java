// Stand-in for Kotlin's Lazy (shrunk name i.c_2); only the members the app calls.
package i;

public interface c_2<T> {
    T getValue();
}
