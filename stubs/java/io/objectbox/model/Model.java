// Stand-in for ObjectBox's flat model table Model; only the members the app calls.
package io.objectbox.model;

import com.google.flatbuffers.FlatBufferBuilder;

public class Model {
    /** Starts the model table (eight fields). */
    public static void startModel(FlatBufferBuilder builder) {
        builder.startTable(8);
    }
}
