// Stand-in for Retrofit, built through its package-private constructor: holds the client, base URL, factories and
// callback executor; loadServiceMethod() loads (and caches) a service method.
package n;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.HttpUrl;

public final class Retrofit {
    public final Call.Factory callFactory;
    public final HttpUrl baseUrl;
    public final List<?> converterFactories;
    public final List<?> callAdapterFactories;
    public final Executor callbackExecutor;
    /**
     * Only stored here and never read, whereas Retrofit's create() reads this flag to load every
     * service method up front.
     */
    public final boolean validateEagerly;
    private final Map<Method, ProxyHandler.ServiceMethod> methods = new ConcurrentHashMap<>();

    public Retrofit(Call.Factory callFactory, HttpUrl baseUrl, List<?> converterFactories, List<?> callAdapterFactories,
                    Executor callbackExecutor, boolean validateEagerly) {
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
        this.callbackExecutor = callbackExecutor;
        this.validateEagerly = validateEagerly;
    }

    public ProxyHandler.ServiceMethod loadServiceMethod(Method method) {
        return methods.computeIfAbsent(method, m -> new ProxyHandler.ServiceMethod(this, m));
    }
}
