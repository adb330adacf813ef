/*
 * Holds the app's single SharedPreferences reference with small read and write helpers over it,
 * plus static bridges that call RollersApi with defaults filled in. Each bridge checks bits of
 * mask: a set bit replaces the matching argument with its default, either the stored rep_id or the
 * string "19", and a non-null marker throws. AppTestBase.loggedInAndSynced calls getTerritoryData
 * with mask 3, so both its arguments are replaced.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.api.RollersApi;

import com.zenlaren.model.GetSecondarySpinnersResponse;
import com.zenlaren.model.UnclaimedExpenses;
import com.zenlaren.model.ViewSecondaryResponse;

import retrofit2.Call;

/**
 * The shared preferences (set by TiaApp) and the RollersApi default-argument bridges, which take
 * rep_id from them (bit i of mask = parameter i takes its default).
 */
public final class PrefsHelper {
    /**
     * Public and static, assigned from outside this class. Every helper here dereferences it
     * directly, so any call made before it is assigned throws a NullPointerException.
     */
    public static SharedPreferences preferences;

    public static SharedPreferences getPreferences() {
        return preferences;
    }

    public static long getLong(String key, long def) {
        return getPreferences().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        // apply() writes to disk asynchronously, but the new value is visible to the next read at
        // once.
        getPreferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /** getTerritoryData with default rep_id and version. */
    public static Call<GetSecondarySpinnersResponse> getTerritoryData(RollersApi api, int repId, String version, int mask, Object marker) {
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTerritoryData");
        // Bit 0 stands for repId and bit 1 for version. With mask 3, repId becomes the stored
        // rep_id, or 0 if none is stored, and version becomes "19".
        if ((mask & 1) != 0) repId = getPreferences().getInt("rep_id", 0);
        if ((mask & 2) != 0) version = "19";
        return api.getTerritoryData(repId, version);
    }

    /** viewSecondary with default rep_id and version. */
    public static Call<ViewSecondaryResponse> viewSecondary(RollersApi api, String from, String to, int district, int taluk, int distributor, int repId, String version, int mask, Object marker) {
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: viewSecondary");
        // repId is viewSecondary's sixth parameter, so its bit is 32 (1 << 5), and version, the
        // seventh, has bit 64. The first five arguments are never replaced here.
        if ((mask & 32) != 0) repId = getPreferences().getInt("rep_id", 0);
        if ((mask & 64) != 0) version = "19";
        return api.viewSecondary(from, to, district, taluk, distributor, repId, version);
    }

    /** getUnclaimedExpenses with default rep_id and version. */
    public static Call<UnclaimedExpenses> getUnclaimedExpenses(RollersApi api, int repId, String version, int mask, Object marker) {
        if (marker != null) throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUnclaimedExpenses");
        if ((mask & 1) != 0) repId = getPreferences().getInt("rep_id", 0);
        if ((mask & 2) != 0) version = "19";
        return api.getUnclaimedExpenses(repId, version);
    }
}
