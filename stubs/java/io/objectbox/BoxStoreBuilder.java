// Stand-in for ObjectBox's BoxStoreBuilder; only the members the app calls.
package io.objectbox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    /** The FlatBuffers model. */
    public final byte[] model;
    /** The store directory. */
    public File directory;
    /** The Android context. */
    public Object context;
    /** The base directory. */
    public File baseDirectory;
    /** The store name. */
    public String name;
    /** One entity info per entity of the model. */
    public final List<EntityInfo<?>> entityInfoList = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }
}
