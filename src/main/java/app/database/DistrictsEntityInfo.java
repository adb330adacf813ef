/*
 * Tells ObjectBox how the Districts entity is shaped: its class, cursor factory, id getter and
 * three properties, with every getter handing back a static field. The properties carry ordinals 0
 * to 2 and property ids 1 to 3, which line up with the Districts entity in ObjectBoxStore's model.
 */
package app.database;

import com.zenlaren.database.Districts;
import com.zenlaren.database.DistrictsCursor;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/** ObjectBox entity metadata for {@link Districts}. */
public final class DistrictsEntityInfo implements EntityInfo<Districts> {

    public static final Class<Districts> entityClass = Districts.class;

    public static final CursorFactory<Districts> cursorFactory =
        new DistrictsCursor.Factory();

    public static final DistrictsIdGetter idGetter = new DistrictsIdGetter();

    /**
     * This stays above the properties that pass it into Property, because static fields initialize in
     * textual order.
     */
    public static final DistrictsEntityInfo instance =
        new DistrictsEntityInfo();

    /**
     * Only this property passes true, marking the id; districtCode and districtName use the
     * shorter constructor.
     */
    public static final Property<Districts> id =
        new Property<>(instance, 0, 1, long.class, "id", true, "id");

    public static final Property<Districts> districtCode =
        new Property<>(instance, 1, 2, Integer.class, "districtCode");

    public static final Property<Districts> districtName =
        new Property<>(instance, 2, 3, String.class, "districtName");

    /**
     * Ordinals index this array: ordinal 1 sits at allProperties[1], which is districtCode.
     */
    public static final Property<Districts>[] allProperties = new Property[] {
        id, districtCode, districtName
    };

    @Override
    public String getEntityName() {
        return "Districts";
    }

    @Override
    public CursorFactory<Districts> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public IdGetter<Districts> getIdGetter() {
        return idGetter;
    }

    @Override
    public Property<Districts>[] getAllProperties() {
        return allProperties;
    }

    @Override
    public Class<Districts> getEntityClass() {
        return entityClass;
    }

    public static final class DistrictsIdGetter implements IdGetter<Districts> {

        public long getId(Districts data) {
            // Hands ObjectBox the id field read straight off the Districts object.
            return data.id;
        }
    }
}
