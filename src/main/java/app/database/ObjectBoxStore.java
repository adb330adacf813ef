package app.database;

import android.content.Context;

import io.objectbox.BoxStore;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.Buffer;

/**
 * Builds the ObjectBox model of the app's entities and opens the shared BoxStore.
 */
public final class ObjectBoxStore {
    public static BoxStore boxStore = null;

    /**
     * Builds the model of five entities, serializes it, and opens a BoxStore whose result replaces
     * boxStore. With b and e unset the path is filesDir/objectbox/objectbox.
     */
    public static final void initialize(Context context) {
        g.a.d_2 modelBuilder = new g.a.d_2();
        // These repeat entries below. c and d equal Shop's d(5, ...) pair, the highest d() number.
        // e and f equal shopId's c(5, ...) pair, the highest c() number. Adding an entity or a c()
        // entry means updating them together.
        modelBuilder.c = 5;
        modelBuilder.d = 1107399783236679852L;
        modelBuilder.e = 5;
        modelBuilder.f = 3427176848582385887L;
        // g_3 and h are non-null like c and e, so all three branches further down always run.
        modelBuilder.g_3 = 0;
        modelBuilder.h = 0;

        g.a.d_2.a_2 entity =
            modelBuilder.new a_2("Distributors");
        // Each entity's d() number is unique across the model: User 1, Taluk 2, Distributors 3,
        // Districts 4, Shop 5. Its e() pair repeats its highest-numbered property, here
        // districtCode's b(4, ...).
        entity.d(3, 6914001500873210169L);
        entity.e(4, 3762433327630731677L);

        g.a.d_2.b_2 property = entity.f("id", 6);
        property.b(1, 8503150769174755663L);
        property.a();
        property.f = 1;

        property = entity.f("distributorCode", 5);
        property.b(2, 871917523220006575L);
        property.a();
        property.f = 42;
        // c() numbers are unique too, 1 to 5 across the entities. Shop's 5 is the one repeated in
        // e and f above.
        property.c(3, 3960016639082995304L);

        property = entity.f("distributorName", 9);
        property.b(3, 7409809772175473399L);

        property = entity.f("districtCode", 5);
        property.b(4, 3762433327630731677L);
        property.a();
        property.f = 2;

        entity.c();

        entity = modelBuilder.new a_2("Districts");
        entity.d(4, 1292021974351182263L);
        entity.e(3, 7521150604135165557L);

        property = entity.f("id", 6);
        property.b(1, 965430167816929634L);
        property.a();
        property.f = 1;

        property = entity.f("districtCode", 5);
        property.b(2, 9114497472617834468L);
        property.a();
        property.f = 42;
        property.c(4, 406666235651742246L);

        property = entity.f("districtName", 9);
        property.b(3, 7521150604135165557L);

        entity.c();

        entity = modelBuilder.new a_2("Shop");
        entity.d(5, 1107399783236679852L);
        entity.e(9, 8209133949538558552L);

        property = entity.f("id", 6);
        property.b(1, 3518422665134659974L);
        property.a();
        property.f = 1;

        property = entity.f("shopId", 5);
        property.b(2, 8028290751183318855L);
        property.a();
        property.f = 42;
        property.c(5, 3427176848582385887L);

        property = entity.f("shopName", 9);
        property.b(3, 4071490466115867615L);

        property = entity.f("sid", 5);
        property.b(4, 7815890530636784679L);
        property.a();
        property.f = 2;

        property = entity.f("did", 5);
        property.b(5, 5729827574981006033L);
        property.a();
        property.f = 2;

        property = entity.f("cid", 5);
        property.b(6, 5705575430807323303L);
        property.a();
        property.f = 2;

        property = entity.f("disId", 5);
        property.b(7, 1611781958118613050L);
        property.a();
        property.f = 2;

        property = entity.f("disName", 9);
        property.b(8, 6501367062238857717L);

        property = entity.f("gradeId", 5);
        property.b(9, 8209133949538558552L);
        property.a();
        property.f = 2;

        entity.c();

        entity = modelBuilder.new a_2("Taluk");
        entity.d(2, 5063138127163262574L);
        entity.e(5, 6799319303506266437L);

        property = entity.f("id", 6);
        property.b(1, 8720322986285795988L);
        property.a();
        property.f = 1;

        property = entity.f("talukCode", 5);
        property.b(2, 9122528305416798258L);
        property.a();
        property.f = 42;
        property.c(1, 4005798232691367467L);

        property = entity.f("talukName", 9);
        property.b(3, 4861861279996296725L);

        property = entity.f("distCode", 5);
        property.b(4, 2373688170052596829L);
        property.a();
        property.f = 2;

        property = entity.f("mine", 1);
        property.b(5, 6799319303506266437L);
        property.a();
        property.f = 2;

        entity.c();

        entity = modelBuilder.new a_2("User");
        entity.d(1, 2394868643421208855L);
        entity.e(7, 464915032250936182L);

        property = entity.f("id", 6);
        property.b(1, 5540923713169397420L);
        property.a();
        property.f = 1;

        property = entity.f("name", 9);
        property.b(2, 2389239884326635617L);

        property = entity.f("email", 9);
        property.b(3, 2734596053629291130L);
        property.a();
        property.f = 2080;
        property.c(2, 7629950010278446938L);

        property = entity.f("repId", 5);
        property.b(5, 3575982804697796690L);
        property.a();
        property.f = 2;

        property = entity.f("mobile", 9);
        property.b(6, 8073773179863072081L);

        property = entity.f("hqName", 9);
        property.b(7, 464915032250936182L);

        // Property numbers need not follow declaration order. apiKey takes 4 after hqName's 7, and
        // the entity's e(7, ...) above repeats hqName as the highest.
        property = entity.f("apiKey", 9);
        property.b(4, 7857613246789157888L);

        entity.c();

        int index0 = modelBuilder.a_6.g("default");
        int index1 = modelBuilder.a(modelBuilder.b);
        g.a.i.a_2.a(modelBuilder.a_6);

        modelBuilder.a_6.d(1, index0, 0);
        modelBuilder.a_6.b(0, (int) 2L, 0);

        a.c.c.a_2 fbb = modelBuilder.a_6;
        boolean force_defaults = fbb.l;
        fbb.m(8, 0);
        // b is lowered by 8 before the long is written there, so this value sits just below what
        // was written earlier.
        fbb.a_6.putLong(fbb.b -= 8, 1L);
        fbb.d[2] = fbb.k();

        modelBuilder.a_6.d(3, index1, 0);

        // This writes the three pairs set at the top; a branch is skipped only for a null Integer.
        Integer num = modelBuilder.c;
        if (num != null) {
            index0 =
                a.c.a.c.c0.d_2.n(modelBuilder.a_6, num.intValue(), modelBuilder.d);
            modelBuilder.a_6.f(4, index0, 0);
        }

        num = modelBuilder.e;
        if (num != null) {
            index0 =
                a.c.a.c.c0.d_2.n(modelBuilder.a_6, num.intValue(), modelBuilder.f);
            modelBuilder.a_6.f(5, index0, 0);
        }

        num = modelBuilder.g_3;
        if (num != null) {
            index0 =
                a.c.a.c.c0.d_2.n(modelBuilder.a_6, num.intValue(), modelBuilder.h);
            modelBuilder.a_6.f(7, index0, 0);
        }

        index0 = modelBuilder.a_6.h();

        fbb = modelBuilder.a_6;
        fbb.m(fbb.c, 4);
        fbb.c(index0);
        ((Buffer) fbb.a_6).position(fbb.b);
        fbb.g = true;

        // The finished bytes run from offset b to the end of the buffer. With capacity 1024 and b
        // 900, 124 bytes are copied.
        a.c.c.a_2 finishedFbb = modelBuilder.a_6;
        int start = finishedFbb.b;
        int length = finishedFbb.a_6.capacity() - finishedFbb.b;
        if (!finishedFbb.g) {
            throw new AssertionError("FlatBuffers: you can only access the " +
                "serialized buffer after it has been" +
                " finished by FlatBufferBuilder.finish().");
        } else {
            byte[] sizedByteArray = new byte[length];
            ((Buffer) finishedFbb.a_6).position(start);
            finishedFbb.a_6.get(sizedByteArray);

            g.a.b_2 builder = new g.a.b_2(sizedByteArray);

            // There is one info per entity built above, under the same five names, and each l()
            // must return the name used there.
            builder.g.add(DistributorsEntityInfo.instance);
            builder.g.add(DistrictsEntityInfo.instance);
            builder.g.add(ShopEntityInfo.__INSTANCE);
            builder.g.add(TalukEntityInfo.__INSTANCE);
            builder.g.add(UserEntityInfo.__INSTANCE);

            Context _context = context.getApplicationContext();
            // A null application context stops here; a null context argument has already thrown on
            // the call above.
            if (_context == null)
                throw new NullPointerException("Context may not be null");

            Object context1;

            // Reflection failures are wrapped in RuntimeException with the cause kept.
            try {
                Class<?> contextWrapperClass = _context.getClass();
                Method getApplicationContextMethod =
                    contextWrapperClass.getMethod("getApplicationContext");
                context1 = getApplicationContextMethod.invoke(_context);
            } catch (Exception m) {
                throw new RuntimeException("context must be a valid Android Context", m);
            }

            builder.c = context1;

            File baseDir1;
            try {
                Class<?> contextWrapperClazz = _context.getClass();
                Method getFilesDirMethod = contextWrapperClazz.getMethod("getFilesDir");
                baseDir1 = (File) getFilesDirMethod.invoke(_context);
                // A null files dir is requested once more before the check below gives up.
                if (baseDir1 == null) {
                    System.err.println("getFilesDir() returned null - retrying once...");
                    baseDir1 = (File) getFilesDirMethod.invoke(_context);
                }
            } catch (Exception m) {
                throw new RuntimeException("Could not init with given Android context " +
                    "(must be sub class of android.content.Context)", m);
            }

            if (baseDir1 == null)
                throw new IllegalStateException("Android files dir is null");

            if (!baseDir1.exists())
                throw new IllegalStateException("Android files dir does not exist");

            String name1 = "objectbox";
            baseDir1 = new File(baseDir1, "objectbox");
            // mkdir's return value is not used; existence is checked again afterwards.
            if (!baseDir1.exists()) {
                baseDir1.mkdir();
                if (!baseDir1.exists())
                    throw new RuntimeException("Could not init Android base dir at " +
                        baseDir1.getAbsolutePath());
            }

            // An existing plain file named objectbox fails here.
            if (!baseDir1.isDirectory())
                throw new RuntimeException("Android base dir is not a dir: " +
                    baseDir1.getAbsolutePath());

            builder.d = baseDir1;
            // When b is unset the store path becomes <files dir>/objectbox/<e>, with e defaulting
            // to "objectbox".
            if (builder.b == null) {
                String name = builder.e;
                if (name == null) {
                    name = name1;
                }

                builder.e = name;
                baseDir1 = builder.d;
                builder.b = baseDir1 != null ? new File(baseDir1, name) : new File(name);
            }

            BoxStore object2 = new BoxStore(builder);

            // boxStore is assigned only after construction succeeds, so an exception anywhere above
            // leaves it at its previous value, null on first use.
            boxStore = object2;

            return;
        }
    }
}
