/*
 * Stores a dropdown pick on AddAsoActivity by index: 0 for year, 1 for dealer, 2 for distributor.
 * The item is read at the tapped position from that view's adapter.
 */
package com.zenlaren.activities

import android.view.View
import android.widget.AdapterView
import com.zenlaren.database.Distributors
import com.zenlaren.model.Dealer
import com.zenlaren.model.SchemeYear
import kotlinx.android.synthetic.main.activity_add_aso.*

class AsoItemClickListener(private val index: Int, private val activity: Any) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        when (index) {
            0 -> {
                (activity as AddAsoActivity).selectedSchemeYear=activity.actYear.adapter.getItem(position) as SchemeYear
                // Reloads years and dealers for the picked year. The response then resets the
                // dealer, and with it the distributor, to the first entries.
                activity.loadSpinnerData(activity.selectedSchemeYear!!.id)
            }
            1 -> {
                (activity as AddAsoActivity).selectedDealer=activity.actDealer.adapter.getItem(position) as Dealer
                // Refilters the distributors, which resets selectedDistributor to the first match
                // or to null.
                activity.loadDistributors(activity.selectedDealer!!.did)

            }
            2->{
                (activity as AddAsoActivity).selectedDistributor=activity.actDist.adapter.getItem(position) as Distributors

            }

        }

    }

}
