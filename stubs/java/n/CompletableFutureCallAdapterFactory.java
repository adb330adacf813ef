// Stand-in for Retrofit's CompletableFutureCallAdapterFactory, which the served Retrofit keeps package-private; only
// its INSTANCE is used.
package n;

public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();
}
