// Stand-in for the handler behind Retrofit.create (shrunk name n.f0): turns a call on an interface of n.m0-annotated
// methods into a form POST to the base URL plus path, sent through the client; replies are decoded with Gson.
package n;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import a.c.d.j_2;
import n.m0.b_2;
import n.m0.l_2;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;

public final class f0 implements InvocationHandler {
    private final g0 retrofit;

    public f0(g0 retrofit, Class<?> service) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        return new HttpCall<>(retrofit.b(method), args);
    }

    // One interface method: path (@l_2), form field names (@b_2, in parameter order) and the body type.
    public static final class ServiceMethod {
        private final g0 retrofit;
        private final String path;
        private final String[] names;
        private final Type bodyType;
        private final j_2 gson;

        ServiceMethod(g0 retrofit, Method method) {
            this.retrofit = retrofit;
            l_2 post = method.getAnnotation(l_2.class);
            if (post == null || method.getAnnotation(n.m0.d_2.class) == null
                    || !(method.getGenericReturnType() instanceof ParameterizedType)) {
                throw new IllegalArgumentException("Only @d_2 @l_2 methods returning n.d_2<T> are supported: " + method);
            }
            path = post.value();
            Annotation[][] annotations = method.getParameterAnnotations();
            names = new String[annotations.length];
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof b_2) {
                        names[i] = ((b_2) a).value();
                    }
                }
                if (names[i] == null) {
                    throw new IllegalArgumentException("No @b_2 on parameter " + i + " of " + method);
                }
            }
            bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            j_2 found = null;
            for (Object factory : retrofit.converterFactories) {
                if (found == null && factory instanceof n.l0.a.a_2) {
                    found = ((n.l0.a.a_2) factory).gson;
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
                    form.add(names[i], String.valueOf(args[i]));
                }
            }
            return new Request.Builder().url(retrofit.baseUrl.url.resolve(path)).post(form.build()).build();
        }
    }

    // What a finished exchange hands back: an HTTP reply (body decoded on 2xx, kept raw otherwise) or a failure.
    private interface Reply<T> {
        void response(okhttp3.Response raw, T body, ResponseBody errorBody);

        void failure(Throwable t);
    }

    static final class HttpCall<T> implements d_2<T> {
        private final ServiceMethod method;
        private final Object[] args;

        HttpCall(ServiceMethod method, Object[] args) {
            this.method = method;
            this.args = args;
        }

        @Override
        public void L(f_2<T> callback) {
            send(new Reply<T>() {
                @Override
                public void response(okhttp3.Response raw, T body, ResponseBody errorBody) {
                    callback.b(HttpCall.this, new e0<>(body));
                }

                @Override
                public void failure(Throwable t) {
                    callback.a(HttpCall.this, t);
                }
            });
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            send(new Reply<T>() {
                @Override
                public void response(okhttp3.Response raw, T body, ResponseBody errorBody) {
                    callback.onResponse(HttpCall.this, raw.isSuccessful()
                            ? retrofit2.Response.success(body, raw) : retrofit2.Response.error(errorBody, raw));
                }

                @Override
                public void failure(Throwable t) {
                    callback.onFailure(HttpCall.this, t);
                }
            });
        }

        // Sends on OkHttp's threads, decodes there, and reports on the callback executor.
        private void send(Reply<T> reply) {
            g0 retrofit = method.retrofit;
            retrofit.callFactory.a(new k.f0(method.request(args))).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    retrofit.callbackExecutor.execute(() -> reply.failure(e));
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
                        retrofit.callbackExecutor.execute(() -> reply.failure(e));
                        return;
                    }
                    okhttp3.Response stripped = response.newBuilder().body(null).build();
                    T decoded = body;
                    ResponseBody error = errorBody;
                    retrofit.callbackExecutor.execute(() -> reply.response(stripped, decoded, error));
                }
            });
        }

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
