// Stand-in for Retrofit (shrunk name n.g0): holds the client, base URL, factories and callback executor.
// f is validateEagerly, b() loads (and caches) a service method.
package n;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import k.j_2;
import k.y;

public final class g0 {
    public final j_2.a_2 callFactory;
    public final y baseUrl;
    public final List<?> converterFactories;
    public final List<?> callAdapterFactories;
    public final Executor callbackExecutor;
    public final boolean f;
    private final Map<Method, f0.ServiceMethod> methods = new ConcurrentHashMap<>();

    public g0(j_2.a_2 callFactory, y baseUrl, List<?> converterFactories, List<?> callAdapterFactories,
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
