// Stand-in for OkHttp's HttpLoggingInterceptor (shrunk name k.q0.a_2); b is the level. Logs to android.util.Log.
package k.q0;

import android.util.Log;

import k.k0;
import k.p0.h.f_2;
import k.z;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public final class a_2 implements z {
    public a_3 b = a_3.NONE;

    @Override
    public k0 a(z.a_2 chain) {
        f_2 next = (f_2) chain;
        if (b == a_3.NONE) {
            return next.b(next.e, next.b, next.c);
        }
        Request request = next.e.request;
        log("--> " + request.method() + " " + request.url());
        if (b == a_3.HEADERS) {
            logHeaders(request.headers());
        }
        long start = System.nanoTime();
        k0 result = next.b(next.e, next.b, next.c);
        Response response = result.response;
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (b == a_3.HEADERS) {
            logHeaders(response.headers());
        }
        return result;
    }

    private static void logHeaders(Headers headers) {
        for (int i = 0; i < headers.size(); i++) {
            log(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static void log(String message) {
        Log.i("OkHttp", message);
    }

    // HttpLoggingInterceptor.Level
    public enum a_3 {
        NONE, BASIC, HEADERS
    }
}
