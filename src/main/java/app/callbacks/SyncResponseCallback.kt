/*
 * Receives the territory sync response and mirrors it into local ObjectBox storage. Either outcome
 * first hides the progress indicator that SyncPreferenceListener showed. A body with success 1
 * records the sync time in preferences and refreshes the "synced_on" summary in the settings
 * fragment. Then each non-null list among districts, distributors, taluks and outlets replaces the
 * whole content of its box. Each box is cleared with removeAll before new entities are put, so
 * local data holds only what the latest response sent.
 */
package app.callbacks

import android.util.Log
import android.view.View

import androidx.preference.Preference
import com.zenlaren.R
import com.zenlaren.activities.SettingsActivity
import com.zenlaren.database.Distributors
import com.zenlaren.database.Districts
import com.zenlaren.database.Shop
import com.zenlaren.model.GetSecondarySpinnersResponse
import com.wang.avi.AVLoadingIndicatorView

import io.objectbox.exception.UniqueViolationException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.prefs.PrefsHelper
import app.ViewIds
import app.database.ObjectBoxStore
import app.util.AppUtils

class SyncResponseCallback(val activity: SettingsActivity) : Callback<GetSecondarySpinnersResponse> {
    /**
     * On a network or parsing failure only the indicator is hidden; stored data and the last sync
     * time stay as they were.
     */
    override fun onFailure(call: Call<GetSecondarySpinnersResponse>, t: Throwable) {
        val avLoadingIndicatorView =
            activity.findViewById<AVLoadingIndicatorView>(ViewIds.avProgressbar)
        avLoadingIndicatorView.visibility = View.GONE
    }

    override fun onResponse(
        call: Call<GetSecondarySpinnersResponse>,
        response: Response<GetSecondarySpinnersResponse>
    ) {
        val avLoadingIndicatorView =
            activity.findViewById<AVLoadingIndicatorView>(ViewIds.avProgressbar)
        avLoadingIndicatorView.visibility = View.GONE
        // body() is null for unsuccessful HTTP responses, so the null check guards the success
        // test.
        if (response.body() != null && response.body()!!.success == 1) {
            PrefsHelper.putLong(
                "last_sync",
                System.currentTimeMillis()
            )
            // Assumes the settings fragment sits in the R.id.settings container; the summary is
            // built from the time just written, so it reflects this sync.
            val fragment =
                activity.supportFragmentManager.findFragmentById(R.id.settings) as SettingsActivity.SettingsFragment
            val last_sync = PrefsHelper.getLong("last_sync", 0L)
            fragment.findPreference<Preference>("synced_on")?.summary =
                "Last Synced: " + AppUtils.timeAgo(last_sync)
        }
        // This block and the ones after it test only that their list is non-null, not the success
        // flag.
        if (response.body()?.districts != null){
            val boxDistricts =
                ObjectBoxStore.boxStore.boxFor(
                    Districts::class.java
                )
            // Cleared before refilling so districts dropped by the server disappear; a null list
            // skips the block and keeps the old rows.
            boxDistricts.removeAll()
            for (i in response.body()?.districts!!.indices) {
                val district =
                    Districts()
                district.districtCode = response.body()?.districts?.get(i)?.code
                district.districtName = response.body()?.districts?.get(i)?.name
                // Each district is put on its own, so one that breaks a unique constraint is
                // silently dropped while the loop goes on.
                try {
                    boxDistricts.put(district)
                } catch (e: UniqueViolationException) {
                }
            }
        }

        if (response.body()?.distributors != null){
            val boxDistributors =
                ObjectBoxStore.boxStore.boxFor(
                    Distributors::class.java
                )
            boxDistributors.removeAll()
            for (i in response.body()?.distributors!!.indices) {
                val distributor =
                    Distributors()
                distributor.distributorCode = response.body()?.distributors?.get(i)?.dis_id
                distributor.distributorName = response.body()?.distributors?.get(i)?.dis_name
                // did from the server becomes districtCode, tying each distributor to a district
                // row.
                distributor.districtCode = response.body()?.distributors?.get(i)?.did
                try {
                    boxDistributors.put(distributor)
                } catch (e: UniqueViolationException) {
                }
            }
        }

        if (response.body()?.taluks != null){
            val boxTaluks = ObjectBoxStore.boxStore.boxFor(com.zenlaren.database.Taluk::class.java)
            boxTaluks.removeAll()
            val talukList: MutableList<com.zenlaren.database.Taluk> =
                ArrayList()
            for (i in response.body()?.taluks!!.indices) {
                val taluk = com.zenlaren.database.Taluk()
                taluk.talukCode = response.body()?.taluks!![i].taluk_code
                taluk.distCode = response.body()?.taluks!![i].dt_code
                taluk.talukName = response.body()?.taluks!![i].taluk_name
                taluk.mine = response.body()?.taluks!![i].mine
                talukList.add(taluk)
            }
            // All taluks go in a single put call after removeAll has run. A repeated taluk code is
            // skipped, as the districts loop skips it, so the list put keeps the rest.
            try {
                // distinctBy keeps the first taluk per code: codes 10, 11, 10 put two entities, 10
                // and 11 in that order.
                boxTaluks.put(talukList.distinctBy { it.talukCode })
            } catch (e: UniqueViolationException) {
                Log.e("", "" + e.localizedMessage)
            }
        }

        if (response.body()?.outlets != null) {
            val outlets = (response.body()?.outlets)!!
            val boxShop = ObjectBoxStore.boxStore.boxFor(Shop::class.java)
            boxShop.removeAll()
            val shopList: MutableList<Shop> = ArrayList()
            for (i in outlets.indices) {
                Log.e("outlet", "" + outlets[i].shop_name)
                val shop = Shop()
                shop.shopId = (outlets[i].shop_id)
                shop.shopName = (outlets[i].shop_name)
                shop.sid = (outlets[i].sid)
                shop.did = (outlets[i].did)
                shop.cid = (outlets[i].cid)
                shop.disId = (outlets[i].dis_id)
                shop.disName = (outlets[i].dis_name)
                shop.gradeId = (outlets[i].grade_id)
                shopList.add(shop)
            }
            // As with taluks, all shops are stored in one put call, a repeated shop id skipped.
            try {
                // Same rule as taluks: shop ids 7, 7, 9 store shop 7 from its first occurrence and
                // shop 9. A violation still raised is printed and logged, and the callback ends.
                boxShop.put(shopList.distinctBy { it.shopId })
            } catch (e: UniqueViolationException) {
                e.printStackTrace()
                Log.e("Exception", "" + e.localizedMessage)
            }
        }
        else{
            // With a null outlets list the shop box is left untouched.
            Log.e("Outlets", "null")
        }
    }
}
