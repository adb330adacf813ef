/*
 * Lets the user pick a date range and, optionally, a district, taluk and distributor, then either
 * load secondary sales into a list or ask the server to email them. The picker's listener stores
 * the range in startDateMillis and endDateMillis, and the dropdown listeners store the chosen
 * codes. The View and Email buttons read these fields, so a range must be picked before either
 * button sends a request. The sales list is shared by reference with the RecyclerView's
 * ReportAdapter and is emptied before each request.
 */
package com.zenlaren.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Toast
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReportAdapter
import app.api.ApiClient
import app.api.RollersApi
import app.callbacks.ViewSecondaryMessageCallback
import app.callbacks.ViewSecondarySalesCallback
import app.database.ObjectBoxStore
import app.database.TalukEntityInfo
import app.prefs.PrefsHelper
import com.google.android.material.datepicker.MaterialDatePicker
import com.zenlaren.R
import com.zenlaren.database.Distributors
import com.zenlaren.database.Districts
import com.zenlaren.database.Taluk
import com.zenlaren.model.Sale
import com.wang.avi.AVLoadingIndicatorView
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ViewSecondary:  BaseActivity() {

     // The picked days' UTC midnights, so each is formatted in UTC.
     var startDateMillis:Long = 0
    /**
     * Zero means no range has been picked yet. Both buttons refuse to send a request while either
     * end is zero.
     */
    var endDateMillis:Long = 0
    /**
     * The three codes stay 0 until the user taps an entry, and they are sent to the server as they
     * are. The taluk "ALL" entry also carries code 0, so not choosing a taluk sends the same value
     * as choosing "ALL".
     */
    private  var selectedDistributorId:Int  = 0
    private  var selectedDistrictId:Int  = 0
    private  var selectedTalukId:Int  = 0
    @JvmField var sales: MutableList<Sale> = mutableListOf()

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(R.layout.activity_view_secondary)

       this.title = "View Secondary"
       val bar = supportActionBar
       bar?.setDisplayHomeAsUpEnabled(true)

      val progressBar: AVLoadingIndicatorView =  findViewById(R.id.avProgressbar)
      // The indicator stays hidden until a View or Email request starts.
      progressBar.visibility = View.GONE

        // The picker is built once here and shown again each time the date button is tapped.
        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build()
        dateRangePicker.addOnCancelListener {
            Log.d("DatePicker Activity", "Dialog was cancelled")
        }
        dateRangePicker.addOnPositiveButtonClickListener { dateSelection: Any? ->
            val selectedDates =  dateSelection as Pair<Long,Long>
            val startDate = selectedDates.first
            val endDate = selectedDates.second
            Log.d("DatePicker Activity","Date String = ${dateRangePicker.headerText}::  Date epoch values::${selectedDates.first}:: to :: ${selectedDates.second}" )

            // If either end is null, the stored range and the button label both stay unchanged.
            if (startDate != null && endDate != null) {
                startDateMillis = startDate
                endDateMillis = endDate

               // Formatting in UTC keeps the label on the picked day. For example, Date(0) shows
               // as "01-01-1970" here, but would show as "31-12-1969" in a zone five hours behind
               // UTC.
               findViewById<Button>(R.id.btnDateRange).text =  getString( R.string.text_with_space, SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                    Date(startDate)
                ), SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                    Date(endDate)))


            }
        }

        findViewById<Button>(R.id.btnDateRange).setOnClickListener {
            dateRangePicker.show(supportFragmentManager, dateRangePicker.toString())
        }

        findViewById<Button>(R.id.btnView).setOnClickListener {

            // Zero in either field means no range has been picked, so the request is skipped and a
            // toast is shown instead.
            if (startDateMillis != 0L && endDateMillis != 0L) {
                val progressBar: AVLoadingIndicatorView =  findViewById(R.id.avProgressbar)
                progressBar.visibility = View.VISIBLE
                sales.clear()

                // The adapter is notified right after clearing so that old rows disappear before
                // the new results arrive.
                findViewById<RecyclerView>(R.id.rvSecondaryList).adapter?.notifyDataSetChanged()
                val apiService : RollersApi =  ApiClient.instance.getService()
                    // Both dates go to the server as UTC "dd-MM-yyyy" strings, matching the button
                    // label. ViewSecondarySalesCallback receives this activity and handles the
                    // response.
                    PrefsHelper.viewSecondary(apiService,
                        SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                            Date(startDateMillis)),
                        SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                            Date(endDateMillis)),
                        selectedDistrictId,
                        selectedTalukId,
                        selectedDistributorId, 0, null, 96, null
                    ).enqueue(ViewSecondarySalesCallback(this))
            } else {
                Toasty.error(this, "Select a date range", Toast.LENGTH_LONG, false).show()
                Toasty.error(this, "Select a date range", Toast.LENGTH_LONG, false).show()
            }

        }

       findViewById<Button>(R.id.btnEmail).setOnClickListener {

           if (startDateMillis != 0L && endDateMillis != 0L) {
               val progressBar: AVLoadingIndicatorView =  findViewById(R.id.avProgressbar)
               progressBar.visibility = View.VISIBLE
               // The Email path also empties the list. After an email request the screen shows no
               // rows until View is used again.
               sales.clear()

               findViewById<RecyclerView>(R.id.rvSecondaryList).adapter?.notifyDataSetChanged()
               val apiService : RollersApi =  ApiClient.instance.getService()
               // The rep id is read from preferences under "rep_id", and 0 is used if it was never
               // stored. The response goes to ViewSecondaryMessageCallback.
               apiService.mailSecondary(
                   SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                       Date(startDateMillis)),
                   SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(
                       Date(endDateMillis)),
                   selectedDistrictId,
                   selectedTalukId,
                   selectedDistributorId,PrefsHelper.getPreferences().getInt("rep_id",0),"19"
               ).enqueue(ViewSecondaryMessageCallback(this))
           } else {
               Toasty.error(this, "Select a date range", Toast.LENGTH_LONG, false).show()
               Toasty.error(this, "Select a date range", Toast.LENGTH_LONG, false).show()
           }

       }


       findViewById<AutoCompleteTextView>(R.id.actDistrict).onItemClickListener =
           AdapterView.OnItemClickListener { adapterView, _, i, _ ->
               val selectedDistrict = adapterView.adapter.getItem(i) as Districts
               // The !! throws a NullPointerException if the tapped district has no code.
               selectedDistrictId = selectedDistrict.districtCode!!

           }


       findViewById<AutoCompleteTextView>(R.id.actTaluk).onItemClickListener =
           AdapterView.OnItemClickListener { adapterView, _, i, _ ->
               val selectedTaluk = adapterView.adapter.getItem(i) as Taluk
               // Tapping "ALL" sets the code to 0, the same value as the default.
               selectedTalukId = selectedTaluk.talukCode!!

           }


       findViewById<AutoCompleteTextView>(R.id.actDistributor).onItemClickListener =
           AdapterView.OnItemClickListener { adapterView, _, i, _ ->
               val selectedDistributor = adapterView.adapter.getItem(i) as Distributors
               selectedDistributorId = selectedDistributor.distributorCode!!

               Log.e("selectedDistributorId","" + selectedDistributorId)
           }


       val districtsBox = ObjectBoxStore.boxStore.boxFor(Districts::class.java)
       // Every stored district is listed. Unlike the taluk list, no "ALL" entry is added here.
       val district = districtsBox.all
       findViewById<AutoCompleteTextView>(R.id.actDistrict).setAdapter(ArrayAdapter(this, R.layout.outlet_row,district))
       // Only the text is filled in here; selectedDistrictId stays 0 until the user taps an entry.
       showFirstItem(findViewById(R.id.actDistrict),district)

       val talukBox = ObjectBoxStore.boxStore.boxFor(Taluk::class.java)
       // "ALL" entry with code 0 heads the taluk list
       val firstItemTaluk = Taluk()
       firstItemTaluk.talukCode = 0
       firstItemTaluk.talukName = "ALL"
       // Only taluks whose mine flag is true are offered.
       val taluk = talukBox.query().equal(TalukEntityInfo.mine, true).build().find()
       // Inserting at index 0 makes "ALL" the entry that showFirstItem puts in the field.
       taluk.add(0,firstItemTaluk)
       findViewById<AutoCompleteTextView>(R.id.actTaluk).setAdapter(ArrayAdapter(this, R.layout.outlet_row,taluk))
       showFirstItem(findViewById(R.id.actTaluk),taluk)

       val distributorsBox = ObjectBoxStore.boxStore.boxFor(Distributors::class.java)
       val distributors = distributorsBox.all
       findViewById<AutoCompleteTextView>(R.id.actDistributor).setAdapter(ArrayAdapter(this, R.layout.outlet_row, distributors))
       showFirstItem(findViewById(R.id.actDistributor),distributors)

       findViewById<RecyclerView>(R.id.rvSecondaryList).setHasFixedSize(true)
       val layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
       findViewById<RecyclerView>(R.id.rvSecondaryList).layoutManager = layoutManager
       // The adapter gets the sales list itself rather than a copy, so changes made to the list
       // through the activity show up after a notify call. The click listener object overrides
       // nothing.
       findViewById<RecyclerView>(R.id.rvSecondaryList).adapter = ReportAdapter(this,
           sales,  object : ReportAdapter.OnItemClickListener{})

   }

    /**
     * Puts the first item's toString() into the field. Passing false skips filtering, so the
     * dropdown does not pop open. An empty list leaves the field as it was.
     */
    fun showFirstItem(view: AutoCompleteTextView, list: List<Any>) {
        if (list.isNotEmpty()) {
            val firstItem = list[0]
            view.setText(firstItem.toString(),false)
        }
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


}
