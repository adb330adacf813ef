/*
 * Copies each outgoing request, adds an api_key header holding the key ApiClient read from remote
 * config, and passes the copy on down the chain.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiKeyInterceptor implements Interceptor {
   public static final ApiKeyInterceptor instance;

   // Adds the api_key header taken from remote config to every request
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request originalRequest = chain.request();
      String passkey = ApiClient.passkey;
      Request.Builder requestBuilder = originalRequest.newBuilder();

      // addHeader appends rather than replaces, so a request that already has api_key would send
      // it twice.
      requestBuilder.addHeader("api_key", passkey);

      Request request = requestBuilder.build();
      return chain.proceed(request);
   }

   ApiKeyInterceptor() {
   }

   static {
      instance = new ApiKeyInterceptor();
   }

}
