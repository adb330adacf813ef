// Stand-in for Gson (shrunk name a.c.d.j_2); wraps the real com.google.gson.Gson, which is final.
package a.c.d;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public final class j_2 {
    private final Gson gson = new Gson();

    public <T> T fromJson(Reader json, Type type) {
        return gson.fromJson(json, type);
    }
}
