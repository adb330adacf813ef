// Stand-in for ObjectBox's ModelBuilder (shrunk name g.a.d_2); only the members the app calls.
package g.a;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public a.c.c.a_2 a_6 = new a.c.c.a_2(1024);
    /** Offsets of the finished entity tables. */
    public List<Integer> b = new ArrayList<>();
    public Integer c;
    public long d;
    public Integer e;
    public long f;
    public Integer g_3;
    public long h;

    /** createVector(): a vector of the given tables. */
    public int a(List<Integer> offsets) {
        int[] all = new int[offsets.size()];
        for (int i = 0; i < all.length; i++) all[i] = offsets.get(i);
        return a_6.createVectorOfTables(all);
    }

    /** IdUid struct (id, 4 bytes padding, uid), written inline. */
    private int idUid(int id, long uid) {
        a_6.m(8, 16);
        a_6.a_6.putLong(a_6.b -= 8, uid);
        a_6.a_6.putInt(a_6.b -= 4, 0);
        a_6.a_6.putInt(a_6.b -= 4, id);
        return a_6.k();
    }

    /** EntityBuilder. */
    public class a_2 {
        private final String name;
        private final List<Integer> properties = new ArrayList<>();
        private int id, lastPropertyId;
        private long uid, lastPropertyUid;
        private b_2 pending;

        public a_2(String name) {
            this.name = name;
        }

        public a_2 d(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public a_2 e(int id, long uid) {
            lastPropertyId = id;
            lastPropertyUid = uid;
            return this;
        }

        public b_2 f(String name, int type) {
            finishProperty();
            return pending = new b_2(name, type);
        }

        private void finishProperty() {
            if (pending != null) properties.add(pending.finish());
            pending = null;
        }

        /** entityDone(): writes the entity table. */
        public d_2 c() {
            finishProperty();
            int nameOffset = a_6.g(name);
            int propertiesOffset = d_2.this.a(properties);
            a_6.startTable(7);
            a_6.d(1, nameOffset, 0);
            a_6.d(2, propertiesOffset, 0);
            a_6.f(0, idUid(id, uid), 0);
            a_6.f(3, idUid(lastPropertyId, lastPropertyUid), 0);
            d_2.this.b.add(a_6.h());
            return d_2.this;
        }
    }

    /** PropertyBuilder. */
    public class b_2 {
        /** Flags (1 id, 2 non-primitive, 8 indexed, 32 unique, 2048 index hash). */
        public int f;
        private final int type, nameOffset;
        private int id, indexId;
        private long uid, indexUid;
        private boolean finished;

        b_2(String name, int type) {
            this.type = type;
            nameOffset = a_6.g(name);
        }

        public b_2 b(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public b_2 c(int id, long uid) {
            indexId = id;
            indexUid = uid;
            return this;
        }

        /** Throws once the property has been written. */
        public void a() {
            if (finished) throw new IllegalStateException("Already finished");
        }

        int finish() {
            a();
            finished = true;
            a_6.startTable(8);
            a_6.d(1, nameOffset, 0);
            a_6.f(0, idUid(id, uid), 0);
            if (indexId != 0) a_6.f(4, idUid(indexId, indexUid), 0);
            a_6.addShort(2, (short) type, 0);
            if (f != 0) a_6.b(3, f, 0);
            return a_6.h();
        }
    }
}
