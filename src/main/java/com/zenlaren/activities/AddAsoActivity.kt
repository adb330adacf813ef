/*
 * Lets the user enter an ASO bill and submit it to the API. Scheme years and dealers come from the
 * getAsoSpinners call, while distributors come from the local ObjectBox store, filtered by the
 * chosen dealer's did. onCreate starts the first load with year id 0. The response selects the
 * first year and the first dealer, and choosing that dealer triggers loadDistributors. The
 * listener classes route taps back into this activity, and the three selection fields are the
 * shared state that attemptSaving reads. All three must be set before a save is sent.
 */
package com.zenlaren.activities

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import app.api.ApiClient
import app.callbacks.AddAsoCallback
import app.database.ObjectBoxStore
import app.prefs.PrefsHelper
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.zenlaren.R
import com.zenlaren.database.Distributors
import com.zenlaren.model.AsoSpinnersResponse
import com.zenlaren.model.Dealer
import com.zenlaren.model.SchemeYear
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_add_aso.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AddAsoActivity:BaseActivity() {
    /**
     * Each selection field is set in two ways: from the first item of its loaded list, or by
     * AsoItemClickListener when the user picks an entry.
     */
    var selectedSchemeYear:SchemeYear?=null
    var selectedDealer:Dealer?=null
    var selectedDistributor: Distributors?=null

    /**
     * Holds the ObjectBox distributor rows. It is filled once by loadDistributors and then reused
     * for every dealer change.
     */
    var distributorList= mutableListOf<Distributors>()
    /**
     * One picker instance serves the whole activity. AsoClickListener checks isAdded before
     * showing it, so a second tap while the picker is open does nothing.
     */
    var datePicker: MaterialDatePicker<Long> =
        MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .build();
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_aso)
        title = "ASO"
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // Hidden at first, then shown again right away by loadSpinnerData.
        avProgressbar.setVisibility(View.GONE)

        // Year id 0 is used for the first load. The same call runs again with the picked year's
        // id.
        loadSpinnerData(0)


        // Cancelling the picker only logs; etBillDate keeps its previous text.
        datePicker.addOnCancelListener(
            DatePickerCancelListener
        )

        // The selection is UTC-midnight epoch millis as a Long, so it is formatted in UTC. Locale.US
        // keeps the dd-MM-yyyy digits ASCII on any device locale, e.g. "05-03-2024".
        val dateSelectListener = object : MaterialPickerOnPositiveButtonClickListener<Any> {
            override fun onPositiveButtonClick(selection: Any) {
                Log.d(
                    "DatePicker Activity",
                    "Date String = " + datePicker.getHeaderText() + "::  " +java.text.SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date(selection as Long))
                )
                etBillDate.setText(java.text.SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(selection as Long)))
            }
        }
        datePicker.addOnPositiveButtonClickListener(dateSelectListener)

        // Index 0 opens the picker and index 1 saves. For the item listeners, 0, 1 and 2 mean
        // year, dealer and distributor.
        etBillDate.setOnClickListener(
            AsoClickListener(0,this))
        actYear.setOnItemClickListener(
            AsoItemClickListener(0,this))
        actDealer.setOnItemClickListener(
            AsoItemClickListener(1,this))
        actDist.setOnItemClickListener(
            AsoItemClickListener(2,this))
        btnSave.setOnClickListener(
            AsoClickListener(1,this))

    }


    /**
     * The toolbar up arrow goes through the back dispatcher, so it behaves the same as the back
     * key.
     */
    override fun onSupportNavigateUp (): Boolean
    {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun attemptSaving ()
    {
        Log.e("attemptSaving","called")
        val etBillvalue_str=etBillValue.text.toString()
        val etBillNo_str=etBillNo.text.toString()
        val etDate_Str=etBillDate.text.toString()
        // The checks run in order and each failure overwrites errorMsg, so only the last failing
        // check is reported. For example, an empty bill value with no dealer selected shows
        // "Select data from drop down".
        var errorMsg = ""
        if (TextUtils.isEmpty(etBillvalue_str)) {
            errorMsg="Enter Bill Value"
        }
            if (TextUtils.isEmpty(etBillNo_str)){
                errorMsg="Enter Bill Number"
            }
            if(TextUtils.isEmpty(etDate_Str)){
                errorMsg="Select Date"
            }
        if ( selectedDealer==null ||  selectedDistributor==null || selectedSchemeYear==null ) {
            errorMsg="Select data from drop down"
        }
        Log.e("errorMsg","=>$errorMsg")
        if (errorMsg != "") {
            Toasty.error(this, errorMsg, Toast.LENGTH_LONG, false).show()
            Toasty.error(this, errorMsg, Toast.LENGTH_LONG, false).show()
            return
        } else {
            // currentFocus can be null when no view has focus. In that case the keyboard is not
            // hidden.
            val view: View? = currentFocus
            val imm =
                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            if (view != null) imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
            avProgressbar.setVisibility(View.VISIBLE)
            // The arguments are sent in this order: shop id, distributor code, date text, bill
            // number, bill value, year id, start year, end year, and rep_id from preferences (0 if
            // unset). The field texts are read again here. AddAsoCallback handles the result.
            ApiClient.instance.service.addAso(
                selectedDealer!!.shop_id,selectedDistributor!!.distributorCode!!,
                etBillDate.text.toString(),etBillNo.text.toString(),etBillValue.text.toString(),selectedSchemeYear!!.id
                ,selectedSchemeYear!!.start_year,selectedSchemeYear!!.end_year,
                PrefsHelper.getPreferences().getInt("rep_id",0),"19"
                ).enqueue(AddAsoCallback(this))


    }
    /**
     * Shows the progress bar and fetches years and dealers for the given year and rep. The bar is
     * hidden on both failure and response. A failure shows nothing else.
     */
    fun loadSpinnerData(yearId : Int)
    {
        avProgressbar.setVisibility(View.VISIBLE)
        ApiClient.instance.service.getAsoSpinners(yearId,PrefsHelper.getPreferences().getInt("rep_id",0),
            "19").enqueue(object:
            Callback<AsoSpinnersResponse> {
            override fun onFailure(
                call: Call<AsoSpinnersResponse>,
                t: Throwable
            ) {

                avProgressbar.setVisibility(View.GONE)

            }

            override fun onResponse(
                call: Call<AsoSpinnersResponse>,
                response: Response<AsoSpinnersResponse>
            ) {
                avProgressbar.setVisibility(View.GONE)

                // A null body or a null list is skipped silently, while an empty list shows an
                // error toast. A non-empty list resets the selection to its first item, replacing
                // any earlier choice.
                response.body()?.scheme_years?.let { years ->
                    if(years.isNotEmpty())
                    {
                        selectedSchemeYear=years[0]
                        actYear.setAdapter(
                            ArrayAdapter(
                                this@AddAsoActivity,
                                R.layout.outlet_row,
                                years
                            )
                        )
                        selectFirstItem(actYear,years)
                    }
                    else{
                        Toasty.error(this@AddAsoActivity,"Schemes years are not available",Toast.LENGTH_LONG,false).show()
                        Toasty.error(this@AddAsoActivity,"Schemes years are not available",Toast.LENGTH_LONG,false).show()

                    }
                }
                response.body()?.dealers?.let { dealers->
                    if(dealers.isNotEmpty())
                    {
                        selectedDealer=dealers[0]
                        // Rebuilds the distributor list for the default dealer, so the distributor
                        // selection matches the dealer selection.
                        loadDistributors(selectedDealer!!.did)
                        actDealer.setAdapter(
                            ArrayAdapter(
                                this@AddAsoActivity,
                                R.layout.outlet_row,
                                dealers
                            )
                        )
                        selectFirstItem(actDealer,dealers)
                    }
                    else{
                        Toasty.error(this@AddAsoActivity,"Dealers are not available",Toast.LENGTH_LONG,false).show()
                        Toasty.error(this@AddAsoActivity,"Dealers are not available",Toast.LENGTH_LONG,false).show()
                    }
                }
            }

        })
    }
    /**
     * Passing false for filter sets the text without running the adapter filter. An empty list
     * leaves the text unchanged.
     */
    fun selectFirstItem(view: AutoCompleteTextView, list: List<*>) {
        if (list.isNotEmpty())
        view.setText(list[0].toString(), false)
    }
    /**
     * Keeps the cached rows whose districtCode equals dist_id. For example, a dealer with did 5
     * keeps only the distributors whose districtCode is 5.
     */
    fun loadDistributors(dist_id:Int){
        // The ObjectBox rows are cached on first use, minus the first stored row. An empty box
        // leaves the cache empty.
        if (distributorList.size==0)
        {
            val distributorsBox = ObjectBoxStore.boxStore.boxFor(
                Distributors::class.java)
            val distributors = distributorsBox.all
            distributorList.addAll(distributors)
            if (distributorList.isNotEmpty()) distributorList.removeAt(0)
        }

        val distList = mutableListOf<Distributors>()
        for (dist in distributorList) {
            if (dist.districtCode == dist_id) distList.add(dist)

        }

        // The first match becomes the selection. If no distributor matches, none is selected.
        selectedDistributor = distList.firstOrNull()

        // A new adapter replaces the old one on every call, so earlier matches do not remain.
        actDist.setAdapter(
            ArrayAdapter(
                this@AddAsoActivity,
                R.layout.outlet_row,
                distList
            )
        )
        selectFirstItem(actDist,distList)
    }


}
