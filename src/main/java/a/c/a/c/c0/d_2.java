package a.c.a.c.c0;

import android.content.SharedPreferences;

import app.api.RollersApi;

import com.google.flatbuffers.FlatBufferBuilder;

import com.zenlaren.model.GetSecondarySpinnersResponse;
import com.zenlaren.model.UnclaimedExpenses;
import com.zenlaren.model.ViewSecondaryResponse;

import retrofit2.Call;

/**
 * The app's merged statics: the shared preferences (set by TiaApp), the RollersApi default-argument
 * bridges (bit i of mask = parameter i takes its default) and ObjectBox's IdUid writer.
 */
public final class d_2 {
    public static SharedPreferences a_6;

    public static SharedPreferences r() {
        return a_6;
    }

    public static long q(String key, long def) {
        return r().getLong(key, def);
    }

    public static void B(String key, long value) {
        r().edit().putLong(key, value).apply();
    }

    public static void C(String key, String value) {
        r().edit().putString(key, value).apply();
    }

    /** getTerritoryData with default rep_id and version. */
    public static Call<GetSecondarySpinnersResponse> u(RollersApi api, int repId, String version, int mask, Object marker) {
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTerritoryData");
        if ((mask & 1) != 0) repId = r().getInt("rep_id", 0);
        if ((mask & 2) != 0) version = "19";
        return api.getTerritoryData(repId, version);
    }

    /** viewSecondary with default rep_id and version. */
    public static Call<ViewSecondaryResponse> s(RollersApi api, String from, String to, int district, int taluk, int distributor, int repId, String version, int mask, Object marker) {
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: viewSecondary");
        if ((mask & 32) != 0) repId = r().getInt("rep_id", 0);
        if ((mask & 64) != 0) version = "19";
        return api.viewSecondary(from, to, district, taluk, distributor, repId, version);
    }

    /** getUnclaimedExpenses with default rep_id and version. */
    public static Call<UnclaimedExpenses> p(RollersApi api, int repId, String version, int mask, Object marker) {
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUnclaimedExpenses");
        if ((mask & 1) != 0) repId = r().getInt("rep_id", 0);
        if ((mask & 2) != 0) version = "19";
        return api.getUnclaimedExpenses(repId, version);
    }

    /** ObjectBox IdUid.createIdUid: a 16-byte struct (uid, 4 pad bytes, id) aligned to 8. */
    public static int n(FlatBufferBuilder fbb, int id, long uid) {
        fbb.prep(8, 16);
        fbb.bb.putLong(fbb.space -= 8, uid);
        fbb.bb.putInt(fbb.space -= 4, 0);
        fbb.bb.putInt(fbb.space -= 4, id);
        return fbb.offset();
    }
}
