// Stand-in for Retrofit's GsonConverterFactory; holds the Gson that decodes replies.
package n.l0.a;

import com.google.gson.Gson;

public final class GsonConverterFactory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
}
