package app.database;

import android.content.Context;

import com.google.flatbuffers.FlatBufferBuilder;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.IdUid;
import io.objectbox.model.Model;

import java.io.File;
import java.lang.reflect.Method;

/**
 * Builds the ObjectBox model of the app's entities and opens the shared BoxStore.
 */
public final class ObjectBoxStore {
    public static BoxStore boxStore = null;

    /**
     * Builds the model of five entities, serializes it, and opens a BoxStore whose result replaces
     * boxStore. With directory and name unset the path is filesDir/objectbox/objectbox.
     */
    public static final void initialize(Context context) {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These repeat entries below. The last entity id and uid equal Shop's id(5, ...) pair, the
        // highest entity id. The last index id and uid equal shopId's indexId(5, ...) pair, the
        // highest index id. Adding an entity or an index means updating them together.
        modelBuilder.lastEntityId = 5;
        modelBuilder.lastEntityUid = 1107399783236679852L;
        modelBuilder.lastIndexId = 5;
        modelBuilder.lastIndexUid = 3427176848582385887L;
        // lastRelationId is non-null like the other two, so all three branches below always run.
        modelBuilder.lastRelationId = 0;
        modelBuilder.lastRelationUid = 0;

        ModelBuilder.EntityBuilder entity =
            modelBuilder.new EntityBuilder("Distributors");
        // Each entity's id is unique across the model: User 1, Taluk 2, Distributors 3, Districts 4,
        // Shop 5. Its lastPropertyId pair repeats its highest-numbered property, here
        // districtCode's id(4, ...).
        entity.id(3, 6914001500873210169L);
        entity.lastPropertyId(4, 3762433327630731677L);

        ModelBuilder.PropertyBuilder property = entity.property("id", 6);
        property.id(1, 8503150769174755663L);
        property.checkNotFinished();
        property.flags = 1;

        property = entity.property("distributorCode", 5);
        property.id(2, 871917523220006575L);
        property.checkNotFinished();
        property.flags = 42;
        // Index ids are unique too, 1 to 5 across the entities. Shop's 5 is the one repeated as the
        // last index above.
        property.indexId(3, 3960016639082995304L);

        property = entity.property("distributorName", 9);
        property.id(3, 7409809772175473399L);

        property = entity.property("districtCode", 5);
        property.id(4, 3762433327630731677L);
        property.checkNotFinished();
        property.flags = 2;

        entity.entityDone();

        entity = modelBuilder.new EntityBuilder("Districts");
        entity.id(4, 1292021974351182263L);
        entity.lastPropertyId(3, 7521150604135165557L);

        property = entity.property("id", 6);
        property.id(1, 965430167816929634L);
        property.checkNotFinished();
        property.flags = 1;

        property = entity.property("districtCode", 5);
        property.id(2, 9114497472617834468L);
        property.checkNotFinished();
        property.flags = 42;
        property.indexId(4, 406666235651742246L);

        property = entity.property("districtName", 9);
        property.id(3, 7521150604135165557L);

        entity.entityDone();

        entity = modelBuilder.new EntityBuilder("Shop");
        entity.id(5, 1107399783236679852L);
        entity.lastPropertyId(9, 8209133949538558552L);

        property = entity.property("id", 6);
        property.id(1, 3518422665134659974L);
        property.checkNotFinished();
        property.flags = 1;

        property = entity.property("shopId", 5);
        property.id(2, 8028290751183318855L);
        property.checkNotFinished();
        property.flags = 42;
        property.indexId(5, 3427176848582385887L);

        property = entity.property("shopName", 9);
        property.id(3, 4071490466115867615L);

        property = entity.property("sid", 5);
        property.id(4, 7815890530636784679L);
        property.checkNotFinished();
        property.flags = 2;

        property = entity.property("did", 5);
        property.id(5, 5729827574981006033L);
        property.checkNotFinished();
        property.flags = 2;

        property = entity.property("cid", 5);
        property.id(6, 5705575430807323303L);
        property.checkNotFinished();
        property.flags = 2;

        property = entity.property("disId", 5);
        property.id(7, 1611781958118613050L);
        property.checkNotFinished();
        property.flags = 2;

        property = entity.property("disName", 9);
        property.id(8, 6501367062238857717L);

        property = entity.property("gradeId", 5);
        property.id(9, 8209133949538558552L);
        property.checkNotFinished();
        property.flags = 2;

        entity.entityDone();

        entity = modelBuilder.new EntityBuilder("Taluk");
        entity.id(2, 5063138127163262574L);
        entity.lastPropertyId(5, 6799319303506266437L);

        property = entity.property("id", 6);
        property.id(1, 8720322986285795988L);
        property.checkNotFinished();
        property.flags = 1;

        property = entity.property("talukCode", 5);
        property.id(2, 9122528305416798258L);
        property.checkNotFinished();
        property.flags = 42;
        property.indexId(1, 4005798232691367467L);

        property = entity.property("talukName", 9);
        property.id(3, 4861861279996296725L);

        property = entity.property("distCode", 5);
        property.id(4, 2373688170052596829L);
        property.checkNotFinished();
        property.flags = 2;

        property = entity.property("mine", 1);
        property.id(5, 6799319303506266437L);
        property.checkNotFinished();
        property.flags = 2;

        entity.entityDone();

        entity = modelBuilder.new EntityBuilder("User");
        entity.id(1, 2394868643421208855L);
        entity.lastPropertyId(7, 464915032250936182L);

        property = entity.property("id", 6);
        property.id(1, 5540923713169397420L);
        property.checkNotFinished();
        property.flags = 1;

        property = entity.property("name", 9);
        property.id(2, 2389239884326635617L);

        property = entity.property("email", 9);
        property.id(3, 2734596053629291130L);
        property.checkNotFinished();
        property.flags = 2080;
        property.indexId(2, 7629950010278446938L);

        property = entity.property("repId", 5);
        property.id(5, 3575982804697796690L);
        property.checkNotFinished();
        property.flags = 2;

        property = entity.property("mobile", 9);
        property.id(6, 8073773179863072081L);

        property = entity.property("hqName", 9);
        property.id(7, 464915032250936182L);

        // Property numbers need not follow declaration order. apiKey takes 4 after hqName's 7, and
        // the entity's lastPropertyId(7, ...) above repeats hqName as the highest.
        property = entity.property("apiKey", 9);
        property.id(4, 7857613246789157888L);

        entity.entityDone();

        int offset = modelBuilder.fbb.createString("default");
        int entitiesOffset = modelBuilder.createVector(modelBuilder.entityOffsets);
        Model.startModel(modelBuilder.fbb);

        modelBuilder.fbb.addOffset(1, offset, 0);
        modelBuilder.fbb.addInt(0, 2, 0);

        FlatBufferBuilder fbb = modelBuilder.fbb;
        fbb.prep(8, 0);
        // space is lowered by 8 before the long is written there, so this value sits just below
        // what was written earlier.
        fbb.bb.putLong(fbb.space -= 8, 1L);
        fbb.vtable[2] = fbb.offset();

        modelBuilder.fbb.addOffset(3, entitiesOffset, 0);

        // This writes the three pairs set at the top; a branch is skipped only for a null Integer.
        Integer num = modelBuilder.lastEntityId;
        if (num != null) {
            offset =
                IdUid.createIdUid(modelBuilder.fbb, num.intValue(), modelBuilder.lastEntityUid);
            modelBuilder.fbb.addStruct(4, offset, 0);
        }

        num = modelBuilder.lastIndexId;
        if (num != null) {
            offset =
                IdUid.createIdUid(modelBuilder.fbb, num.intValue(), modelBuilder.lastIndexUid);
            modelBuilder.fbb.addStruct(5, offset, 0);
        }

        num = modelBuilder.lastRelationId;
        if (num != null) {
            offset =
                IdUid.createIdUid(modelBuilder.fbb, num.intValue(), modelBuilder.lastRelationUid);
            modelBuilder.fbb.addStruct(7, offset, 0);
        }

        offset = modelBuilder.fbb.endTable();

        fbb = modelBuilder.fbb;
        fbb.prep(fbb.minalign, 4);
        fbb.addOffset(offset);
        fbb.bb.position(fbb.space);
        fbb.finished = true;

        // The finished bytes run from offset space to the end of the buffer. With capacity 1024
        // and space 900, 124 bytes are copied.
        FlatBufferBuilder finishedFbb = modelBuilder.fbb;
        int start = finishedFbb.space;
        int length = finishedFbb.bb.capacity() - finishedFbb.space;
        if (!finishedFbb.finished) {
            throw new AssertionError("FlatBuffers: you can only access the " +
                "serialized buffer after it has been" +
                " finished by FlatBufferBuilder.finish().");
        } else {
            byte[] sizedByteArray = new byte[length];
            finishedFbb.bb.position(start);
            finishedFbb.bb.get(sizedByteArray);

            BoxStoreBuilder builder = new BoxStoreBuilder(sizedByteArray);

            // There is one info per entity built above, under the same five names, and each
            // getEntityName() must return the name used there.
            builder.entityInfoList.add(DistributorsEntityInfo.instance);
            builder.entityInfoList.add(DistrictsEntityInfo.instance);
            builder.entityInfoList.add(ShopEntityInfo.__INSTANCE);
            builder.entityInfoList.add(TalukEntityInfo.__INSTANCE);
            builder.entityInfoList.add(UserEntityInfo.__INSTANCE);

            Context appContext = context.getApplicationContext();
            // A null application context stops here; a null context argument has already thrown on
            // the call above.
            if (appContext == null)
                throw new NullPointerException("Context may not be null");

            Object androidContext;

            // Reflection failures are wrapped in RuntimeException with the cause kept.
            try {
                Class<?> contextWrapperClass = appContext.getClass();
                Method getApplicationContextMethod =
                    contextWrapperClass.getMethod("getApplicationContext");
                androidContext = getApplicationContextMethod.invoke(appContext);
            } catch (Exception m) {
                throw new RuntimeException("context must be a valid Android Context", m);
            }

            builder.context = androidContext;

            File baseDir;
            try {
                Class<?> contextWrapperClazz = appContext.getClass();
                Method getFilesDirMethod = contextWrapperClazz.getMethod("getFilesDir");
                baseDir = (File) getFilesDirMethod.invoke(appContext);
                // A null files dir is requested once more before the check below gives up.
                if (baseDir == null) {
                    System.err.println("getFilesDir() returned null - retrying once...");
                    baseDir = (File) getFilesDirMethod.invoke(appContext);
                }
            } catch (Exception m) {
                throw new RuntimeException("Could not init with given Android context " +
                    "(must be sub class of android.content.Context)", m);
            }

            if (baseDir == null)
                throw new IllegalStateException("Android files dir is null");

            if (!baseDir.exists())
                throw new IllegalStateException("Android files dir does not exist");

            String defaultName = "objectbox";
            baseDir = new File(baseDir, "objectbox");
            // mkdir's return value is not used; existence is checked again afterwards.
            if (!baseDir.exists()) {
                baseDir.mkdir();
                if (!baseDir.exists())
                    throw new RuntimeException("Could not init Android base dir at " +
                        baseDir.getAbsolutePath());
            }

            // An existing plain file named objectbox fails here.
            if (!baseDir.isDirectory())
                throw new RuntimeException("Android base dir is not a dir: " +
                    baseDir.getAbsolutePath());

            builder.baseDirectory = baseDir;
            // When directory is unset the store path becomes <files dir>/objectbox/<name>, with
            // name defaulting to "objectbox".
            if (builder.directory == null) {
                String name = builder.name;
                if (name == null) {
                    name = defaultName;
                }

                builder.name = name;
                baseDir = builder.baseDirectory;
                builder.directory = baseDir != null ? new File(baseDir, name) : new File(name);
            }

            BoxStore store = new BoxStore(builder);

            // boxStore is assigned only after construction succeeds, so an exception anywhere above
            // leaves it at its previous value, null on first use.
            boxStore = store;

            return;
        }
    }
}
