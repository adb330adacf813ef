// Stand-in for OkHttp's RealInterceptorChain (shrunk name k.p0.h.f_2); b() is proceed. At the end of the chain the
// request goes to the real OkHttp chain, sent to the address in the system property api.address if that is set.
package k.p0.h;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

import k.f0;
import k.k0;
import k.z;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class f_2 implements z.a_2 {
    private final List<z> interceptors;
    private final int index;
    public final f0 e;
    public final Interceptor.Chain b;
    public final Object c;

    public f_2(List<z> interceptors, int index, f0 e, Interceptor.Chain b, Object c) {
        this.interceptors = interceptors;
        this.index = index;
        this.e = e;
        this.b = b;
        this.c = c;
    }

    // An IOException from the transport travels up the chain as UncheckedIOException.
    public k0 b(f0 request, Interceptor.Chain b, Object c) {
        if (index < interceptors.size()) {
            return interceptors.get(index).a(new f_2(interceptors, index + 1, request, b, c));
        }
        try {
            return new k0(b.proceed(redirect(request.request)));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    // Requests for https://api.example go to api.address (scheme, host and port replaced, path kept).
    private static Request redirect(Request request) {
        String address = System.getProperty("api.address");
        HttpUrl url = request.url();
        if (address == null || address.isEmpty() || !url.isHttps() || !url.host().equals("api.example")) {
            return request;
        }
        HttpUrl target = HttpUrl.get(address);
        return request.newBuilder()
                .url(url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build())
                .build();
    }
}
