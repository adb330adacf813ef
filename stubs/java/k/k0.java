// Stand-in for OkHttp's Response (shrunk name k.k0); wraps a real okhttp3.Response.
package k;

public final class k0 {
    public final okhttp3.Response response;

    public k0(okhttp3.Response response) {
        this.response = response;
    }
}
