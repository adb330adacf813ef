// Stand-in for Retrofit's OptionalConverterFactory (shrunk name n.x); only its INSTANCE (a) is used.
package n;

public final class x {
    public static final x a = new x();
}
