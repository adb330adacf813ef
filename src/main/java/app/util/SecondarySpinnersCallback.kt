/*
 * Handles the reply carrying spinner data and replaces local ObjectBox tables with the server's
 * lists. A success flag of 1 stamps last_sync with the current time. Each non-null list among
 * districts, distributors, taluks and outlets then empties its box and refills it, while a null
 * list leaves its box as it was. Districts and distributors are put one item at a time; taluks and
 * outlets go in as one deduplicated list.
 */
package app.util;

import android.util.Log;

import com.zenlaren.database.Distributors;
import com.zenlaren.database.Districts;
import com.zenlaren.database.Shop;
import com.zenlaren.database.Taluk;
import com.zenlaren.model.GetSecondarySpinnersResponse;

import io.objectbox.exception.UniqueViolationException;

import java.util.ArrayList;

import app.database.ObjectBoxStore;
import app.prefs.PrefsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SecondarySpinnersCallback : Callback<GetSecondarySpinnersResponse> {
    /**
     * Any Retrofit failure is dropped here without logging or retry, and last_sync keeps its
     * previous value.
     */
    override fun onFailure(call: Call<GetSecondarySpinnersResponse>, t: Throwable) {

    }

    override fun onResponse(
        call: Call<GetSecondarySpinnersResponse>,
        response: Response<GetSecondarySpinnersResponse>
    ) {
        // Retrofit's body() is null for an unsuccessful HTTP status, so every ?. check below fails
        // and no box changes. The sync stamp depends only on success, not on which lists are
        // present.
        if (response.body()?.success == 1) {
            PrefsHelper.putLong("last_sync", System.currentTimeMillis())
        }
        if (response.body()?.districts != null) {
            val districtsBox = ObjectBoxStore.boxStore.boxFor(Districts::class.java)

            // removeAll runs before any put. Each district is then put separately, so one rejected
            // item does not stop the rest.
            districtsBox.removeAll()
            for (item in response.body()?.districts!!) {
                val districts = Districts()
                districts.districtCode = item.code
                districts.districtName = item.name
                try {
                    districtsBox.put(districts)
                } catch (uve: UniqueViolationException) {
                    // Entries violating a unique constraint are skipped
                }
            }
        }
        if (response.body()?.distributors != null) {
            val distributorsBox = ObjectBoxStore.boxStore.boxFor(Distributors::class.java)

            distributorsBox.removeAll()
            for (item in response.body()?.distributors!!) {
                val distributors = Distributors()
                // Each distributor is keyed by dis_id and linked to its district through did.
                distributors.distributorCode = item.dis_id
                distributors.distributorName = item.dis_name
                distributors.districtCode = item.did
                try {
                    distributorsBox.put(distributors)
                } catch (uve: UniqueViolationException) {
                    // Entries violating a unique constraint are skipped
                }

            }
        }
        if (response.body()?.taluks != null) {
            val talukList = response.body()?.taluks!!
            val taluksBox = ObjectBoxStore.boxStore.boxFor(Taluk::class.java)

            taluksBox.removeAll()

            // The taluks are gathered into one list so that they can be stored with a single put
            // instead of one put per item.
            val taluks: MutableList<Taluk> = ArrayList()
            for (item in talukList) {
                val taluk = Taluk()
                taluk.talukCode = item.taluk_code
                taluk.distCode = item.dt_code
                taluk.talukName = item.taluk_name
                taluk.mine = item.mine
                taluks.add(taluk)
            }
            // distinctBy keeps the first taluk for each code in server order and drops later
            // duplicates before the put. If the put still throws, the catch only logs, and the
            // earlier removeAll is not undone.
            try {
                // The whole list goes in one call inside one try. A repeated taluk code is skipped,
                // as the districts loop skips it, so the list put keeps the rest.
                taluksBox.put(taluks.distinctBy { it.talukCode })
            } catch (uve: UniqueViolationException) {
                Log.e("", "" + uve.localizedMessage)
            }
        }
        if (response.body()?.outlets != null) {
            val outletList = response.body()?.outlets!!
            val outletsBox = ObjectBoxStore.boxStore.boxFor(Shop::class.java)

            outletsBox.removeAll()

            val outlets: MutableList<Shop> = ArrayList()
            for (item in outletList) {
                val shop = Shop()
                shop.shopId = item.shop_id
                shop.shopName = item.shop_name
                shop.sid = item.sid
                shop.did = item.did
                shop.cid = item.cid
                shop.disId = item.dis_id
                shop.disName = item.dis_name
                shop.gradeId = item.grade_id
                outlets.add(shop)
            }

            // distinctBy keeps the first shop for each shopId. A null shopId counts as one key, so
            // only one shop without an id survives the put.
            try {
                // A repeated shop id is skipped, as for taluks.
                outletsBox.put(outlets.distinctBy { it.shopId })
            } catch (uve: UniqueViolationException) {
                uve.printStackTrace()
                Log.e("Exception", "${uve.localizedMessage}")
            }

        } else {
            // This is logged whenever outlets is null, including when the whole body is null; the
            // other lists have no such log.
            Log.e("Outlets", "null")
        }
    }
}
