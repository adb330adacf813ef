// Stand-in for ObjectBox's BoxStoreBuilder (shrunk name g.a.b_2); only the members the app calls.
package g.a;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** The FlatBuffers model. */
    public final byte[] a;
    /** The store directory. */
    public File b;
    /** The Android context. */
    public Object c;
    /** The base directory. */
    public File d;
    /** The store name. */
    public String e;
    /** One entity info per entity of the model. */
    public final List<c_2<?>> g = new ArrayList<>();

    public b_2(byte[] model) {
        a = model;
    }
}
