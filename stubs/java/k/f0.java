// Stand-in for OkHttp's Request (shrunk name k.f0); wraps a real okhttp3.Request.
package k;

public final class f0 {
    public final okhttp3.Request request;

    public f0(okhttp3.Request request) {
        this.request = request;
    }

    // Request.Builder: copies a request; c holds its headers, a() builds.
    public static final class a_2 {
        private final okhttp3.Request.Builder builder;
        public final HeadersBuilder c;

        public a_2(f0 request) {
            builder = request.request.newBuilder();
            c = new HeadersBuilder(builder);
        }

        public f0 a() {
            return new f0(builder.build());
        }
    }

    // Headers.Builder of an a_2: a() adds a header.
    public static final class HeadersBuilder {
        private final okhttp3.Request.Builder builder;

        HeadersBuilder(okhttp3.Request.Builder builder) {
            this.builder = builder;
        }

        public void a(String name, String value) {
            builder.addHeader(name, value);
        }
    }
}
