package app.api;

import k.f0;
import k.k0;
import k.p0.h.f_2;
import k.z;

public final class ApiKeyInterceptor implements z {
   public static final ApiKeyInterceptor instance;

   // Adds the api_key header taken from remote config to every request
   @Override
   public final k0 a(z.a_2 chain) {
      // The request is copied, not changed; the api_key header goes on the copy passed down the
      // chain. passkey is read from ApiClient on every request.
      f0 originalRequest = ((f_2)chain).e;
      String passkey = ApiClient.passkey;
      f0.a_2 requestBuilder = new f0.a_2(originalRequest);

      requestBuilder.c.a("api_key", passkey);

      f0 request1 = requestBuilder.a();
      return ((f_2)chain).b(request1,
              ((f_2)chain).b, ((f_2)chain).c);
   }

   ApiKeyInterceptor() {
   }

   static {
      instance = new ApiKeyInterceptor();
   }

}
