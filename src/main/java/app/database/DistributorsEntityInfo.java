package app.database;

import com.zenlaren.database.Distributors;
import com.zenlaren.database.DistributorsCursor;

import g.a.c_2;
import g.a.f_2;
import g.a.h.a_2;
import g.a.h.b_2;

/** ObjectBox entity metadata for {@link Distributors}. */
public final class DistributorsEntityInfo implements c_2<Distributors> {

    public static final Class<Distributors> entityClass = Distributors.class;

    public static final a_2<Distributors> idCursorFactory =
        new DistributorsCursor.Factory();

    public static final DistributorsIdGetter idGetter = new DistributorsIdGetter();

    /**
     * This must stay above the property fields. Static fields initialize in textual order, so
     * moved below them it would reach each f_2 as null.
     */
    public static final DistributorsEntityInfo instance =
        new DistributorsEntityInfo();

    public static final f_2<Distributors> id =
        new f_2<>(instance, 0, 1, long.class, "id", true, "id");

    /**
     * The second number matches this property's number in ObjectBoxStore, 2 for distributorCode.
     * The first is its index in allProperties.
     */
    public static final f_2<Distributors> distributorCode =
        new f_2<>(instance, 1, 2, Integer.class, "distributorCode");

    public static final f_2<Distributors> distributorName =
        new f_2<>(instance, 2, 3, String.class, "distributorName");

    public static final f_2<Distributors> districtCode =
        new f_2<>(instance, 3, 4, Integer.class, "districtCode");

    /**
     * This must follow the fields it lists or it would hold nulls; entries go in index order 0 to
     * 3.
     */
    public static final f_2<Distributors>[] allProperties = new f_2[] {
        id, distributorCode, distributorName, districtCode
    };

    @Override
    public String l() {
        // This must equal the entity name used in ObjectBoxStore.
        return "Distributors";
    }

    @Override
    public a_2<Distributors> m() {
        return idCursorFactory;
    }

    @Override
    public b_2<Distributors> r() {
        return idGetter;
    }

    @Override
    public f_2<Distributors>[] t() {
        return allProperties;
    }

    @Override
    public Class<Distributors> v() {
        return entityClass;
    }

    public static final class DistributorsIdGetter implements b_2<Distributors> {

        /**
         * A null entity throws NullPointerException here.
         */
        public long a(Distributors data) {
            return data.id;
        }
    }
}
