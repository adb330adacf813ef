package app.api;

import a.c.b.c_2;
import a.c.b.r.g_2;
import a.c.b.r.o;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiClient {
    public static final ApiClient instance = new ApiClient();
    public static final Lazy<RollersApi> api;
    public static final String certPin;
    public static final String passkey;
    public static CertificatePinner certificatePinner;
    public static final OkHttpClient httpClient;
    public static final HttpLoggingInterceptor loggingInterceptor;

    public final RollersApi getService() {
        return api.getValue();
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


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        loggingInterceptor = logging;

        // Pin the API host to the certificate key taken from remote config
        // certPin must already be assigned here; the pin is the key hash written after the
        // "sha256/" prefix.
        certificatePinner = new CertificatePinner.Builder().add("api.example", "sha256/" + certPin).build();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (loggingInterceptor == null) {
            throw new IllegalArgumentException("interceptor == null");
        }
        // Logging is added before ApiKeyInterceptor, so the two run in that order on each request.
        builder.interceptors().add(loggingInterceptor);

        builder.interceptors().add(ApiKeyInterceptor.instance);

        if (certificatePinner == null) {
            throw new NullPointerException("certificatePinner == null");
        }
        builder.certificatePinner(certificatePinner);

        httpClient = builder.build();

        // getService reads this holder; the proxy itself is built by ServiceFactory.
        api = LazyKt.lazy(ServiceFactory.instance);
    }
}
