package app.api;

import a.c.b.c_2;
import a.c.b.r.g_2;
import a.c.b.r.o;

import i.e_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import k.c0;
import k.l_2;

public final class ApiClient {
    public static final ApiClient instance = new ApiClient();
    public static final i.c_2 api;
    public static final String certPin;
    public static final String passkey;
    public static l_2 certificatePinner;
    public static final c0 httpClient;
    public static final k.q0.a_2 loggingInterceptor;

    public final RollersApi getService() {
        return (RollersApi) api.getValue();
    }

    static {
        // The pin and the passkey both come from remote config during class initialisation, so the
        // first use of ApiClient needs that config to be available.
        c_2 firebaseApp = c_2.b();

        firebaseApp.a();
        g_2 remoteConfig = firebaseApp.d.a(o.class).c();

        String crt = remoteConfig.b("crt");
        certPin = crt;

        firebaseApp = c_2.b();

        firebaseApp.a();
        remoteConfig = firebaseApp.d.a(o.class).c();

        String passkeyValue = remoteConfig.b("passkey");
        passkey = passkeyValue;


        k.q0.a_2 logging = new k.q0.a_2();
        logging.b = k.q0.a_2.a_3.HEADERS;
        loggingInterceptor = logging;

        // Pin the API host to the certificate key taken from remote config
        ArrayList<l_2.a_2> pins = new ArrayList<>();
        // certPin must already be assigned here; the pin is the key hash written after the
        // "sha256/" prefix.
        pins.add(new l_2.a_2("api.example", "sha256/" + certPin));
        certificatePinner = new l_2(new LinkedHashSet<>(pins), null);

        c0.b_2 builder = new c0.b_2();

        if (loggingInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Logging is added before ApiKeyInterceptor, so the two run in that order on each request.
        builder.e.add(loggingInterceptor);

        builder.e.add(ApiKeyInterceptor.instance);

        if (certificatePinner == null) {
            throw new NullPointerException("certificatePinner == null");
        }
        builder.p = certificatePinner;

        httpClient = new c0(builder);

        // getService reads this holder; the proxy itself is built by ServiceFactory.
        api = new e_2<>(ServiceFactory.instance, null, 2);
    }
}
