// Stand-in for Retrofit's OptionalConverterFactory, which the served Retrofit keeps package-private; only its INSTANCE
// is used.
package n;

public final class OptionalConverterFactory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();
}
