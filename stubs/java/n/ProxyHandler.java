// Stand-in for the handler behind Retrofit.create: turns a call on an interface of @FormUrlEncoded
// @POST methods into a form POST to the base URL plus path, sent through the client; replies are decoded with Gson.
// Requests for https://api.example go to the address in the system property api.address if that is set.
package n;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public final class ProxyHandler implements InvocationHandler {
    private final Retrofit retrofit;

    public ProxyHandler(Retrofit retrofit, Class<?> service) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Default interface methods are not run as Retrofit runs them; they are passed on like any
        // other method.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return new HttpCall<>(retrofit.loadServiceMethod(method), args);
    }

    // One interface method: path (@POST), form field names (@Field, in parameter order) and the body type.
    public static final class ServiceMethod {
        private final Retrofit retrofit;
        private final String path;
        private final String[] names;
        private final Type bodyType;
        private final Gson gson;

        ServiceMethod(Retrofit retrofit, Method method) {
            this.retrofit = retrofit;
            POST post = method.getAnnotation(POST.class);
            if (post == null || method.getAnnotation(FormUrlEncoded.class) == null
                    || !(method.getGenericReturnType() instanceof ParameterizedType)) {
                throw new IllegalArgumentException("Only @FormUrlEncoded @POST methods returning Call<T> are supported: " + method);
            }
            path = post.value();
            Annotation[][] annotations = method.getParameterAnnotations();
            names = new String[annotations.length];
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof Field) {
                        names[i] = ((Field) a).value();
                    }
                }
                if (names[i] == null) {
                    throw new IllegalArgumentException("No @Field on parameter " + i + " of " + method);
                }
            }
            bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            Gson found = null;
            // Only the Gson of the first GsonConverterFactory is used, whereas Retrofit asks each
            // converter factory in turn.
            for (Object factory : retrofit.converterFactories) {
                if (found == null && factory instanceof n.l0.a.GsonConverterFactory) {
                    found = ((n.l0.a.GsonConverterFactory) factory).gson;
                }
            }
            if (found == null) {
                throw new IllegalArgumentException("No Gson converter for " + method);
            }
            gson = found;
        }

        // Null values are left out; the rest are sent as text, duplicate names kept in order.
        Request request(Object[] args) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < names.length; i++) {
                if (args[i] != null) {
                    // A list or array is sent as one field holding its toString text, whereas
                    // Retrofit sends one field per element.
                    form.add(names[i], String.valueOf(args[i]));
                }
            }
            return new Request.Builder().url(redirect(retrofit.baseUrl.resolve(path))).post(form.build()).build();
        }

        // https://api.example goes to api.address (scheme, host and port replaced, path kept).
        private static HttpUrl redirect(HttpUrl url) {
            String address = System.getProperty("api.address");
            if (address == null || address.isEmpty() || !url.isHttps() || !url.host().equals("api.example")) {
                return url;
            }
            HttpUrl target = HttpUrl.get(address);
            return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
        }
    }

    static final class HttpCall<T> implements Call<T> {
        private final ServiceMethod method;
        private final Object[] args;

        HttpCall(ServiceMethod method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        // Sends on OkHttp's threads, decodes there (the body on 2xx, kept raw otherwise), and reports on the
        // callback executor.
        @Override
        public void enqueue(Callback<T> callback) {
            Retrofit retrofit = method.retrofit;
            // Each enqueue sends a new request, so the same call can be enqueued twice, whereas
            // Retrofit throws IllegalStateException.
            retrofit.callFactory.newCall(method.request(args)).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    retrofit.callbackExecutor.execute(() -> callback.onFailure(HttpCall.this, e));
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    T body = null;
                    ResponseBody errorBody = null;
                    try (ResponseBody raw = response.body()) {
                        if (response.isSuccessful()) {
                            body = method.gson.fromJson(raw.charStream(), method.bodyType);
                        } else {
                            errorBody = ResponseBody.create(raw.contentType(), raw.bytes());
                        }
                    } catch (IOException | RuntimeException e) {
                        retrofit.callbackExecutor.execute(() -> callback.onFailure(HttpCall.this, e));
                        return;
                    }
                    // The raw response handed on has a null body, whereas Retrofit leaves a
                    // placeholder body that throws when read.
                    okhttp3.Response stripped = response.newBuilder().body(null).build();
                    retrofit2.Response<T> reply = response.isSuccessful()
                            ? retrofit2.Response.success(body, stripped) : retrofit2.Response.error(errorBody, stripped);
                    retrofit.callbackExecutor.execute(() -> callback.onResponse(HttpCall.this, reply));
                }
            });
        }

        /**
         * execute, isExecuted, cancel, isCanceled and timeout all throw here, unlike Retrofit's
         * call.
         */
        @Override
        public retrofit2.Response<T> execute() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isExecuted() {
            throw new UnsupportedOperationException();
        }

        @Override
        public void cancel() {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isCanceled() {
            throw new UnsupportedOperationException();
        }

        @Override
        public HttpCall<T> clone() {
            return new HttpCall<>(method, args);
        }

        @Override
        public Request request() {
            return method.request(args);
        }

        @Override
        public Timeout timeout() {
            throw new UnsupportedOperationException();
        }
    }
}
