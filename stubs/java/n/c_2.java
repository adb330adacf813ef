// Stand-in for Retrofit's BuiltInConverters (shrunk name n.c_2); only the constructor is used.
package n;

public final class c_2 {
}
