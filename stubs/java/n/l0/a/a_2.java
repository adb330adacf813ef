// Stand-in for Retrofit's GsonConverterFactory (shrunk name n.l0.a.a_2); holds the Gson that decodes replies.
package n.l0.a;

import a.c.d.j_2;

public final class a_2 {
    public final j_2 gson;

    public a_2(j_2 gson) {
        this.gson = gson;
    }
}
