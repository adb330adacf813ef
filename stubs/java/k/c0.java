// Stand-in for OkHttpClient (shrunk name k.c0): runs its interceptors (k.z) in list order, then a real okhttp3.OkHttpClient.
package k;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import k.p0.h.f_2;
import okhttp3.OkHttpClient;

public final class c0 implements j_2.a_2 {
    private final List<z> interceptors;
    private final OkHttpClient client;

    public c0(b_2 builder) {
        interceptors = new ArrayList<>(builder.e);
        OkHttpClient.Builder real = new OkHttpClient.Builder().addInterceptor(chain -> {
            f0 request = new f0(chain.request());
            try {
                return new f_2(interceptors, 0, request, chain, null).b(request, chain, null).response;
            } catch (UncheckedIOException e) {
                throw e.getCause();
            } catch (RuntimeException e) {
                throw new IOException(e);
            }
        });
        if (builder.p != null) {
            real.certificatePinner(builder.p.pinner);
        }
        client = real.build();
    }

    // Call.Factory.newCall; the call runs the interceptors on OkHttp's own thread when enqueued.
    @Override
    public okhttp3.Call a(f0 request) {
        return client.newCall(request.request);
    }

    // OkHttpClient.Builder: e the application interceptors, p the certificate pinner.
    public static final class b_2 {
        public final List<z> e = new ArrayList<>();
        public l_2 p;
    }
}
