// Stand-in for OkHttp's Interceptor (shrunk name k.z); a() is intercept, run in an application chain (k.p0.h.f_2).
package k;

public interface z {
    k0 a(a_2 chain);

    // Interceptor.Chain; the chain handed to a() is always a k.p0.h.f_2.
    interface a_2 {
    }
}
