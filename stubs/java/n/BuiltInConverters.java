// Stand-in for Retrofit's BuiltInConverters, which the served Retrofit keeps package-private; only the constructor is used.
package n;

public final class BuiltInConverters {
}
