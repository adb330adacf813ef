/*
 * Shows a mixed list of Sale, AsoReport, Report and Claim items in one RecyclerView, with one row
 * layout per kind. getItemViewType maps each item's runtime class to a type number, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder derives the type
 * again to cast the item and fills TextViews found through ViewIds. Sale and AsoReport rows
 * rebuild a nested list of child rows on every bind. Report, Sale and AsoReport rows expand or
 * collapse when tapped; Claim rows do not.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenlaren.R
import com.zenlaren.model.AsoReport
import com.zenlaren.model.Claim
import com.zenlaren.model.Report
import com.zenlaren.model.Sale

import net.cachapa.expandablelayout.ExpandableLayout

import app.ViewIds

class ReportAdapter(context: Context, var items: List<Any>, listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Type numbers shared by getItemViewType, onCreateViewHolder and onBindViewHolder; they must
     * stay distinct, since RecyclerView pools and reuses holders by this value.
     */
    private val REPORT_ITEM_TYPE = 2
    private val CLAIM_ITEM_TYPE = 1
    private val SALE_ITEM_TYPE = 3
    private val ASO_ITEM_TYPE = 4
    override fun getItemViewType(position: Int): Int {
        // Checks run in order, so an item matching several classes gets the first: a Sale wins
        // over everything, and an AsoReport is tested before Report. Any other item falls through
        // to CLAIM_ITEM_TYPE and is later cast to Claim, so the list should hold only these four
        // kinds.
        val item = items[position]
        return if (item is Sale) {
            SALE_ITEM_TYPE
        } else if (item is AsoReport) {
            ASO_ITEM_TYPE
        } else if (item is Report) {
            REPORT_ITEM_TYPE
        } else {
            CLAIM_ITEM_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Holder class follows the type: 2 gives DcrViewHolder, 3 SecondaryViewHolder, 4
        // AsoViewHolder and anything else ExpenseViewHolder; onBindViewHolder casts the holder on
        // the same mapping.
        return if (viewType == REPORT_ITEM_TYPE) {
            val dcrView = LayoutInflater.from(parent.context).inflate(R.layout.dcr_item, parent, false)
            DcrViewHolder(dcrView)
        } else if (viewType == SALE_ITEM_TYPE) {
            val secondaryView = LayoutInflater.from(parent.context)
                .inflate(R.layout.secondary_item_parent, parent, false)
            SecondaryViewHolder(secondaryView)
        } else if (viewType == ASO_ITEM_TYPE) {
            val secondaryView = LayoutInflater.from(parent.context)
                .inflate(R.layout.aso_item, parent, false)
            return AsoViewHolder(secondaryView)
        } else {
            val expenseView = LayoutInflater.from(parent.context).inflate(R.layout.expense_item, parent, false)
            ExpenseViewHolder(expenseView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from items rather than read from the holder, so items must not
        // change between creation and bind without a notify call, or the casts below can fail.
        val viewType = getItemViewType(position)
        if (viewType == REPORT_ITEM_TYPE) {
            val report = items[position] as Report
            (holder as DcrViewHolder).itemView.findViewById<TextView>(ViewIds.tvDcrDate).setText(report.report_date)
            holder.itemView.findViewById<TextView>(ViewIds.tvDayType).setText(report.day_type)
            holder.itemView.findViewById<TextView>(ViewIds.tvTC).setText(report.tc)
            holder.itemView.findViewById<TextView>(ViewIds.tvPC).setText(report.pc)
            holder.itemView.findViewById<TextView>(ViewIds.tvSec).setText(report.sec)
            holder.itemView.findViewById<TextView>(ViewIds.tvLocationWorked).setText(report.location_worked)
            holder.itemView.findViewById<TextView>(ViewIds.tvRemarks).setText(report.remarks)
        } else if (viewType == SALE_ITEM_TYPE) {
            val sale = items[position] as Sale
            (holder as SecondaryViewHolder).itemView.findViewById<TextView>(ViewIds.tvDistributor).setText(sale.distributor)
            // String.valueOf turns the sum into text first, so setText always receives a
            // CharSequence whatever the field's type.
            holder.itemView.findViewById<TextView>(ViewIds.tvDistAmount)
                .setText(java.lang.String.valueOf(sale.distributor_sum))
            val salesContainer = holder.itemView.findViewById<LinearLayout>(ViewIds.salesContainer)
            // Recycled holders still carry the child rows of the item bound before, so they are
            // cleared here; without this a row would grow by another set of children on each
            // rebind.
            salesContainer.removeAllViews()
            // One child row per transaction: a sale with three transactions shows three rows under
            // the distributor line.
            for (transaction in sale.transactions) {
                val child: View =
                    LayoutInflater.from(holder.itemView.context).inflate(R.layout.secondary_item_child, null, false)
                val childList = holder.itemView.findViewById<LinearLayout>(ViewIds.salesContainer)
                childList.addView(child)
                child.findViewById<TextView>(ViewIds.tvSalesDate).text = transaction.date
                child.findViewById<TextView>(ViewIds.tvOutlet).text = transaction.outlet
                child.findViewById<TextView>(ViewIds.tvSalesAmount).text = transaction.amount
            }
        } else if (viewType == ASO_ITEM_TYPE) {
            val report = items[position] as AsoReport
            (holder as AsoViewHolder).itemView.findViewById<TextView>(ViewIds.tvDealerName).setText(report.shop_name)
            holder.itemView.findViewById<TextView>(ViewIds.tvTotalAmount).setText(report.total)
            holder.itemView.findViewById<TextView>(ViewIds.tvDistrict).setText(report.district)
            // The plan amount gets a label, e.g. plan_amount 5000 reads "Plan : 5000".
            holder.itemView.findViewById<TextView>(ViewIds.tvPlanAmount).setText("Plan : " + report.plan_amount)
            val salesContainer = holder.itemView.findViewById<LinearLayout>(ViewIds.salesContainer)
            salesContainer.removeAllViews()
            // Month-wise rows reuse the sale child layout: month goes in the date field and value
            // in the amount field, while the outlet field keeps its layout default.
            for (transaction in report.month_wise) {
                val child: View =
                    LayoutInflater.from(holder.itemView.context).inflate(R.layout.secondary_item_child, null, false)
                val childList = holder.itemView.findViewById<LinearLayout>(ViewIds.salesContainer)
                childList.addView(child)
                child.findViewById<TextView>(ViewIds.tvSalesDate).text = transaction.month
                child.findViewById<TextView>(ViewIds.tvSalesAmount).text = transaction.value
            }
        } else {
            // Reached for every item not matched above, so a non-Claim item here throws
            // ClassCastException.
            val claim = items[position] as Claim
            (holder as ExpenseViewHolder).itemView.findViewById<TextView>(ViewIds.tvMonth).setText(claim.month)
            holder.itemView.findViewById<TextView>(ViewIds.tvPeriod).setText(claim.period)
            holder.itemView.findViewById<TextView>(ViewIds.tvStatus).setText(claim.status)
        }
    }

    override fun getItemCount(): Int {
        Log.e("getItemCount", "" + items.size)
        return items.size
    }

    interface OnItemClickListener {

    }

    class DcrViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View) {
            Log.e("item", "clicked")
            // Toggles the ExpandableLayout inside this row; the expansion state lives in the view
            // itself, not in the items.
            itemView.findViewById<ExpandableLayout>(ViewIds.expandableView).toggle()
        }

        init {
            // Attach a click listener to the entire row view
            itemView.setOnClickListener(this)
        }
    }

    class SecondaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View) {
            Log.e("item", "clicked")
            itemView.findViewById<ExpandableLayout>(ViewIds.expandableView).toggle()
        }

        init {
            // Attach a click listener to the entire row view
            itemView.setOnClickListener(this)
        }
    }

    class AsoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        override fun onClick(v: View) {
            Log.e("item", "clicked")
            itemView.findViewById<ExpandableLayout>(ViewIds.expandableView).toggle()
        }

        init {
            // Attach a click listener to the entire row view
            itemView.setOnClickListener(this)
        }
    }

    /**
     * No click listener is attached, so Claim rows never expand.
     */
    class ExpenseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
