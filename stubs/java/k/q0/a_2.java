// Stand-in for OkHttp's HttpLoggingInterceptor (shrunk name k.q0.a_2); b is the level. Hands the work on to the real
// okhttp3.logging.HttpLoggingInterceptor, which logs to android.util.Log with tag "OkHttp".
package k.q0;

import android.util.Log;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import k.f0;
import k.k0;
import k.p0.h.f_2;
import k.z;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a_2 implements z {
    public a_3 b = a_3.NONE;
    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor(message -> Log.i("OkHttp", message));

    @Override
    public k0 a(z.a_2 chain) {
        f_2 next = (f_2) chain;
        real.setLevel(HttpLoggingInterceptor.Level.valueOf(b.name()));
        try {
            return new k0(real.intercept(realChain(next)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // The real interceptor's chain: request() and proceed() are the stand-in chain's, all else the real OkHttp chain's.
    private static Interceptor.Chain realChain(f_2 next) {
        return (Interceptor.Chain) Proxy.newProxyInstance(Interceptor.Chain.class.getClassLoader(),
                new Class<?>[] {Interceptor.Chain.class}, (proxy, method, args) -> {
                    try {
                        switch (method.getName()) {
                            case "request":
                                return next.e.request;
                            case "proceed":
                                return next.b(new f0((Request) args[0]), next.b, next.c).response;
                            default:
                                return method.invoke(next.b, args);
                        }
                    } catch (UncheckedIOException e) {
                        throw e.getCause();
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    // HttpLoggingInterceptor.Level
    public enum a_3 {
        NONE, BASIC, HEADERS
    }
}
