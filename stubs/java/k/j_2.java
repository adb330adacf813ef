// Stand-in for OkHttp's Call (shrunk name k.j_2); only its nested Call.Factory is used.
package k;

public interface j_2 {
    // Call.Factory: a() hands the request to a real okhttp3 call.
    interface a_2 {
        okhttp3.Call a(f0 request);
    }
}
