/*
 * Builds, once when the class loads, the shared HTTP setup for the rollers API. It reads a
 * certificate pin and an API key from Firebase Remote Config, then makes an OkHttpClient that logs
 * headers, adds the key header and pins the API host. Building the RollersApi proxy is put off
 * until getService is first called. The static block runs top to bottom, so certPin and passkey
 * are set before the pinner and interceptor use them, and httpClient is set before ServiceFactory
 * reads it.
 */
package app.api;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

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

    /**
     * Every call returns the same proxy; only the first call runs ServiceFactory.invoke, so base
     * URL or interface check failures surface here.
     */
    public final RollersApi getService() {
        return api.getValue();
    }

    static {
        // getInstance needs the default Firebase app to be initialized before this class loads, or
        // class initialization fails.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();

        firebaseApp.checkNotDeleted();
        FirebaseRemoteConfig remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();

        // Read only once, at class load, so config values activated later never reach the pin or
        // the key.
        String crt = remoteConfig.getString("crt");
        certPin = crt;

        firebaseApp = FirebaseApp.getInstance();

        firebaseApp.checkNotDeleted();
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();

        String passkeyValue = remoteConfig.getString("passkey");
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
        builder.interceptors().add(loggingInterceptor);

        // Added after the logging interceptor, so the logged request headers are the ones from
        // before api_key is added.
        builder.interceptors().add(ApiKeyInterceptor.instance);

        if (certificatePinner == null) {
            throw new NullPointerException("certificatePinner == null");
        }
        builder.certificatePinner(certificatePinner);

        httpClient = builder.build();

        // Only the factory is stored here; Retrofit is built on the first getService.
        api = LazyKt.lazy(ServiceFactory.instance);
    }
}
