// Stand-in for Retrofit's DefaultCallAdapterFactory, which the served Retrofit keeps package-private; holds the
// callback executor.
package n;

import java.util.concurrent.Executor;

public final class DefaultCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public DefaultCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
