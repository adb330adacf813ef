/*
 * Describes the Distributors entity to ObjectBox: its class, cursor factory, id getter and four
 * properties, all held in static fields that the EntityInfo getters return. Each Property ties the
 * singleton instance to a position in allProperties and to a property id. Ids 1 to 4 here must
 * stay equal to the Distributors property ids in ObjectBoxStore's model.
 */
package app.database;

import com.zenlaren.database.Distributors;
import com.zenlaren.database.DistributorsCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Distributors}. */
public final class DistributorsEntityInfo implements EntityInfo<Distributors> {

    public static final Class<Distributors> entityClass = Distributors.class;

    public static final CursorFactory<Distributors> cursorFactory =
        new DistributorsCursor.Factory();

    public static final DistributorsIdGetter idGetter = new DistributorsIdGetter();

    /**
     * This must stay above the property fields. Static fields initialize in textual order, so
     * moved below them it would reach each Property as null.
     */
    public static final DistributorsEntityInfo instance =
        new DistributorsEntityInfo();

    /**
     * Ordinal 0, property id 1; the true marks it as the entity id, stored under the name id.
     */
    public static final Property<Distributors> id =
        new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public static final Property<Distributors> distributorCode =
        new Property<>(instance, 1, 2, Integer.class, "distributorCode");

    public static final Property<Distributors> distributorName =
        new Property<>(instance, 2, 3, String.class, "distributorName");

    public static final Property<Distributors> districtCode =
        new Property<>(instance, 3, 4, Integer.class, "districtCode");

    /**
     * Array order follows the ordinals, so allProperties[2] is distributorName.
     */
    public static final Property<Distributors>[] allProperties = new Property[] {
        id, distributorCode, distributorName, districtCode
    };

    @Override
    public String getEntityName() {
        return "Distributors";
    }

    @Override
    public CursorFactory<Distributors> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<Distributors> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<Distributors>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<Distributors> getEntityClass() {
        return entityClass;
    }

    public static final class DistributorsIdGetter implements IdGetter<Distributors> {

        public long getId(Distributors data) {
            // Returns the entity's id field as stored; ObjectBox gets ids through this getter.
            return data.id;
        }
    }
}
