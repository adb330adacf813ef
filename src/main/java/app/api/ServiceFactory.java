/*
 * A Kotlin lambda whose invoke builds, in one pass, the Retrofit instance and the dynamic proxy
 * that implements RollersApi. ApiClient wraps the singleton in a Lazy, so this runs on the first
 * getService. It builds the converter and call adapter lists, uses ApiClient.httpClient as the
 * call factory, and checks that RollersApi is an interface with no generic types anywhere in its
 * hierarchy. It returns a java.lang.reflect.Proxy that sends each method call to ProxyHandler.
 */
package app.api;

import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import n.BuiltInConverters;
import n.CallAdapter;
import n.CompletableFutureCallAdapterFactory;
import n.DefaultCallAdapterFactory;
import n.OptionalConverterFactory;
import n.Platform;
import n.ProxyHandler;
import n.Retrofit;
import n.l0.a.GsonConverterFactory;

public final class ServiceFactory extends Lambda<RollersApi> implements Function0<RollersApi> {
    public static final ServiceFactory instance;

    // Builds the Retrofit instance and the RollersApi proxy on first use
    @Override
    public RollersApi invoke() {
        Platform platform = Platform.PLATFORM;
        List converterFactories = new ArrayList();
        List callAdapterFactories = new ArrayList();

        String url = "https://api.example/service/v2/";
        Objects.requireNonNull(url, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(url);

        Objects.requireNonNull(baseUrl, "baseUrl == null");

        List<String> pathSegments = baseUrl.pathSegments();

        // A path ending in / has an empty last segment: for service/v2/ the segments are service,
        // v2 and the empty string, so this passes. Without the trailing slash v2 would be last and
        // this would throw, because a relative path like login.php would then replace v2.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        Gson gson = new Gson();

        // Gson is the only converter added here; in the final list it sits between the built-ins
        // and the Optional converter.
        converterFactories.add(Objects.requireNonNull(new GsonConverterFactory(gson), "factory == null"));

        // Reads ApiClient.httpClient, so this must run after ApiClient's static block has
        // finished; every call then shares its interceptors and pinner.
        Call.Factory callFactory = Objects.requireNonNull(Objects.requireNonNull(ApiClient.httpClient, "client == null"), "factory == null");
        Call.Factory client = callFactory == null ? new OkHttpClient() : callFactory;
        // Platform supplies the executor on which asynchronous callbacks are delivered.
        Executor callbackExecutor = platform.defaultCallbackExecutor();

        List allCallAdapterFactories = new ArrayList(callAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(callbackExecutor);

        // Retrofit uses the first factory that accepts a return type, so with Java 8 types,
        // CompletableFuture returns are matched before the default adapter that handles the Call
        // returns used here.
        allCallAdapterFactories.addAll(platform.hasJava8Types
                ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.INSTANCE, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));

        // The capacity is exact: built-ins, the converters added above and Optional support when
        // Java 8 types are present, for example 1 + 1 + 1 = 3.
        List allConverterFactories = new ArrayList(1 + converterFactories.size() + (platform.hasJava8Types ? 1 : 0));
        // Built-ins come first so Retrofit's own body types are handled before Gson can claim
        // them.
        allConverterFactories.add(new BuiltInConverters());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.hasJava8Types ? Collections.singletonList(OptionalConverterFactory.INSTANCE) : Collections.emptyList());

        Retrofit retrofit = new Retrofit(client, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(allCallAdapterFactories), callbackExecutor, false);

        Class<RollersApi> service = RollersApi.class;
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }

        // Breadth-first walk over the interface and all its superinterfaces; RollersApi has none
        // and no type parameters, so the loop runs once and passes.
        ArrayDeque<Class<?>> check = new ArrayDeque<>(1);
        check.add(service);

        while (!check.isEmpty()) {
            Class<?> candidate = check.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != service) {
                    message.append(" which is an interface of ");
                    message.append(service.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }

            Collections.addAll(check, candidate.getInterfaces());
        }

        // Every non-static method is validated up front only when retrofit.validateEagerly is set;
        // otherwise each method is checked on its first call.
        if (retrofit.validateEagerly) {
            Platform currentPlatform = Platform.PLATFORM;
            for (Method method : service.getDeclaredMethods()) {
                // Default methods (on Java 8 platforms) and static methods are skipped, since they
                // have bodies instead of HTTP annotations.
                if (!(currentPlatform.hasJava8Types && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.loadServiceMethod(method);
                }
            }
        }

        // The proxy uses the interface's own class loader, and ProxyHandler holds retrofit and
        // service to serve each call.
        return (RollersApi) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ProxyHandler(retrofit, service));
    }

    /**
     * super(0) records an arity of zero, which matches Function0.
     */
    public ServiceFactory() {
        super(0);
    }

    static {
        instance = new ServiceFactory();
    }
}
