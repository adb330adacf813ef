// Stand-in for ObjectBox's ModelBuilder; only the members the app calls.
package io.objectbox;

import com.google.flatbuffers.FlatBufferBuilder;

import io.objectbox.model.IdUid;

import java.util.ArrayList;
import java.util.List;

public class ModelBuilder {
    public FlatBufferBuilder fbb = new FlatBufferBuilder(1024);
    /** Offsets of the finished entity tables. */
    public List<Integer> entityOffsets = new ArrayList<>();
    public Integer lastEntityId;
    public long lastEntityUid;
    public Integer lastIndexId;
    public long lastIndexUid;
    public Integer lastRelationId;
    public long lastRelationUid;

    /** A vector of the given tables. */
    public int createVector(List<Integer> offsets) {
        int[] all = new int[offsets.size()];
        for (int i = 0; i < all.length; i++) all[i] = offsets.get(i);
        return fbb.createVectorOfTables(all);
    }

    public class EntityBuilder {
        private final String name;
        private final List<Integer> properties = new ArrayList<>();
        private int id, lastPropertyId;
        private long uid, lastPropertyUid;
        private PropertyBuilder pending;

        public EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            lastPropertyId = id;
            lastPropertyUid = uid;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            finishProperty();
            return pending = new PropertyBuilder(name, type);
        }

        private void finishProperty() {
            if (pending != null) properties.add(pending.finish());
            pending = null;
        }

        /** Writes the entity table. */
        public ModelBuilder entityDone() {
            // Calling entityDone twice writes and lists the entity again, where ObjectBox's
            // builder keeps a finished flag and throws.
            finishProperty();
            int nameOffset = fbb.createString(name);
            int propertiesOffset = createVector(properties);
            fbb.startTable(7);
            fbb.addOffset(1, nameOffset, 0);
            fbb.addOffset(2, propertiesOffset, 0);
            fbb.addStruct(0, IdUid.createIdUid(fbb, id, uid), 0);
            fbb.addStruct(3, IdUid.createIdUid(fbb, lastPropertyId, lastPropertyUid), 0);
            entityOffsets.add(fbb.endTable());
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        /** Flags (1 id, 2 non-primitive, 8 indexed, 32 unique, 2048 index hash). */
        public int flags;
        private final int type, nameOffset;
        private int id, indexId;
        private long uid, indexUid;
        private boolean finished;

        PropertyBuilder(String name, int type) {
            this.type = type;
            nameOffset = fbb.createString(name);
        }

        /**
         * Here id, indexId and the flags field still accept changes after finish has written the
         * property, while ObjectBox's setters call checkNotFinished first and throw.
         */
        public PropertyBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            indexId = id;
            indexUid = uid;
            return this;
        }

        /** Throws once the property has been written. */
        public void checkNotFinished() {
            if (finished) throw new IllegalStateException("Already finished");
        }

        int finish() {
            checkNotFinished();
            finished = true;
            fbb.startTable(8);
            fbb.addOffset(1, nameOffset, 0);
            fbb.addStruct(0, IdUid.createIdUid(fbb, id, uid), 0);
            if (indexId != 0) fbb.addStruct(4, IdUid.createIdUid(fbb, indexId, indexUid), 0);
            fbb.addShort(2, (short) type, 0);
            if (flags != 0) fbb.addInt(3, flags, 0);
            return fbb.endTable();
        }
    }
}
