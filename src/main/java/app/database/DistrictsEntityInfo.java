package app.database;

import com.zenlaren.database.Districts;
import com.zenlaren.database.DistrictsCursor;

import g.a.c_2;
import g.a.f_2;
import g.a.h.a_2;
import g.a.h.b_2;

/** ObjectBox entity metadata for {@link Districts}. */
public final class DistrictsEntityInfo implements c_2<Districts> {

    public static final Class<Districts> entityClass = Districts.class;

    public static final a_2<Districts> idCursorFactory =
        new DistrictsCursor.Factory();

    public static final DistrictsIdGetter idGetter = new DistrictsIdGetter();

    /**
     * This stays above the properties that pass it into f_2, because static fields initialize in
     * textual order.
     */
    public static final DistrictsEntityInfo instance =
        new DistrictsEntityInfo();

    public static final f_2<Districts> id =
        new f_2<>(instance, 0, 1, long.class, "id", true, "id");

    /**
     * The 2 matches districtCode's number in ObjectBoxStore; the 1 is its index in allProperties.
     */
    public static final f_2<Districts> districtCode =
        new f_2<>(instance, 1, 2, Integer.class, "districtCode");

    public static final f_2<Districts> districtName =
        new f_2<>(instance, 2, 3, String.class, "districtName");

    /**
     * This comes after the fields and in index order 0 to 2. Placed above them it would hold
     * nulls.
     */
    public static final f_2<Districts>[] allProperties = new f_2[] {
        id, districtCode, districtName
    };

    @Override
    public String l() {
        // This must be the same name as the Districts entity in ObjectBoxStore.
        return "Districts";
    }

    @Override
    public a_2<Districts> m() {
        return idCursorFactory;
    }

    @Override
    public b_2<Districts> r() {
        return idGetter;
    }

    @Override
    public f_2<Districts>[] t() {
        return allProperties;
    }

    @Override
    public Class<Districts> v() {
        return entityClass;
    }

    public static final class DistrictsIdGetter implements b_2<Districts> {

        public long a(Districts data) {
            return data.id;
        }
    }
}
