// Stand-in for Retrofit's DefaultCallAdapterFactory (shrunk name n.k_2); holds the callback executor.
package n;

import java.util.concurrent.Executor;

public final class k_2 extends e_2.a_2 {
    public final Executor callbackExecutor;

    public k_2(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
