// Stand-in for Retrofit's GsonConverterFactory (shrunk name n.l0.a.a_2); holds the Gson that decodes replies.
package n.l0.a;

import com.google.gson.Gson;

public final class a_2 {
    public final Gson gson;

    public a_2(Gson gson) {
        this.gson = gson;
    }
}
