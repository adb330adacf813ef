// Stand-in for OkHttp's HttpUrl (shrunk name k.y); wraps a real okhttp3.HttpUrl. j() is get, f the path segments.
package k;

import java.util.List;

import okhttp3.HttpUrl;

public final class y {
    public final HttpUrl url;
    public final List<String> f;

    private y(HttpUrl url) {
        this.url = url;
        f = url.pathSegments();
    }

    public static y j(String url) {
        return new y(HttpUrl.get(url));
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
