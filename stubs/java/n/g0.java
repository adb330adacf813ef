// Stand-in for Retrofit (shrunk name n.g0): holds the client, base URL, factories and callback executor.
// f is validateEagerly, b() loads (and caches) a service method.
package n;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;

public final class g0 {
    public final Call.Factory callFactory;
    public final HttpUrl baseUrl;
    public final List<?> converterFactories;
    public final List<?> callAdapterFactories;
    public final Executor callbackExecutor;
    public final boolean f;
    private final Map<Method, f0.ServiceMethod> methods = new ConcurrentHashMap<>();

    public g0(Call.Factory callFactory, HttpUrl baseUrl, List<?> converterFactories, List<?> callAdapterFactories,
              Executor callbackExecutor, boolean f) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        this.f = f;
    }

    public f0.ServiceMethod b(Method method) {
        return methods.computeIfAbsent(method, m -> new f0.ServiceMethod(this, m));
    }
}
