/*
 * Builds the daily report form: a date picker fills the date field, a day-type toggle group
 * decides which input rows are visible and records dayTypeId, and a radio group switches between
 * the own-location and other-location rows. Taluks loaded from the ObjectBox store fill the two
 * location spinners, and each spinner starts with a "None" entry. On creation it also requests
 * report data for the stored rep_id through ApiClient and hands the reply to AddCallsInfoCallback.
 * Date clicks and the submit button go to AddCallsClickListener, which reads the views and
 * dayTypeId set up here, so onCreate must finish wiring before either is used.
 */
package com.zenlaren.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import app.ViewIds
import app.api.ApiClient
import app.callbacks.AddCallsInfoCallback
import app.database.ObjectBoxStore
import app.prefs.PrefsHelper
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.textfield.TextInputLayout
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup
import com.zenlaren.R
import com.zenlaren.database.Taluk
import com.zenlaren.model.SpinnerObject
import com.zenlaren.ui.MultiSelectionSpinner
import com.wang.avi.AVLoadingIndicatorView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AddCalls : BaseActivity() {
    // 1 = field work day, 2 = meeting, 3 = leave, 4 = holiday
    var dayTypeId = 1
    /**
     * Built once per activity instance when the field initializes. onCreate attaches its
     * listeners, and AddCallsClickListener shows it using its own toString as the fragment tag.
     */
    var datePicker: MaterialDatePicker<Long> =
        MaterialDatePicker.Builder.datePicker().setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar).build()

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_calls)
        title = "Add Daily Report"

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val avi = findViewById<AVLoadingIndicatorView>(ViewIds.avProgressbar)
        // The indicator starts hidden. AddCallsClickListener makes it visible only after
        // validation passes and just before the submit request is queued.
        avi.setVisibility(View.GONE)

        datePicker.addOnCancelListener(DatePickerCancelListener)

        val dateListener: MaterialPickerOnPositiveButtonClickListener<Any> =
            object : MaterialPickerOnPositiveButtonClickListener<Any> {
                // The selection is cast to Long: the picked day's UTC midnight in epoch
                // milliseconds, so it is formatted in UTC.
                override fun onPositiveButtonClick(selection: Any) {
                    val selected = selection as Long
                    Log.d("DatePicker Activity", "Date String = ${datePicker.headerText}::  ${SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date(selected))}")
                    val tvDate = findViewById<TextView>(ViewIds.tvDate)
                    // Formatting in UTC keeps the shown day equal to the picked day. At UTC−5, for
                    // example, a midnight-UTC instant formatted in local time would fall at 19:00
                    // of the previous day and show that earlier date.
                    tvDate.text = SimpleDateFormat("dd-MM-yyyy", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(selected))
                }
            }
        datePicker.addOnPositiveButtonClickListener(dateListener)
        // Action 0 makes the shared listener open datePicker; the submit button further down uses
        // action 1.
        findViewById<TextView>(ViewIds.tvDate).setOnClickListener(AddCallsClickListener(0, this))

        val service = ApiClient.instance.getService()

        // The preference "rep_id" falls back to 0 when it is unset. The call is queued
        // asynchronously, so onCreate continues before any reply arrives.
        service.getDcr(PrefsHelper.getPreferences().getInt("rep_id", 0), "19")
            .enqueue(AddCallsInfoCallback(this))

        // The spinners are filled synchronously from the local store before any listener below can
        // make their rows visible.
        populateLocationSpinners()

        val rgLocations = findViewById<RadioGroup>(ViewIds.rgLocation)

        // Any checked id other than R.id.mine, including R.id.others, shows the other-location row
        // instead, so only one location row is visible at a time.
        rgLocations.setOnCheckedChangeListener { _, i ->
            run {
                if (i == R.id.mine) {
                    findViewById<LinearLayout>(ViewIds.myLocationRow).visibility = View.VISIBLE
                    findViewById<LinearLayout>(ViewIds.otherLocationRow).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(ViewIds.myLocationRow).visibility = View.GONE
                    findViewById<LinearLayout>(ViewIds.otherLocationRow).visibility = View.VISIBLE
                }
            }
        }
        findViewById<SingleSelectToggleGroup>(ViewIds.tbgDayTypes).setOnCheckedChangeListener(
            object :
                SingleSelectToggleGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(
                    group: SingleSelectToggleGroup,
                    checkedId: Int,
                ) {
                    // Each branch shows the rows its day type needs and stores the matching
                    // dayTypeId, which the submit listener later sends unchanged. An id that
                    // matches no branch leaves both the visibility and dayTypeId as they were.
                    when (checkedId) {
                        R.id.tbFwDay -> {
                            Log.d("tbFwDay", "clicked")
                            findViewById<LinearLayout>(ViewIds.callsRow).visibility = View.VISIBLE
                            findViewById<RadioGroup>(ViewIds.rgLocation).visibility = View.VISIBLE
                            // Field work always reopens the own-location row and hides the other
                            // one, whatever the radio group currently has checked.
                            findViewById<LinearLayout>(ViewIds.myLocationRow).visibility = View.VISIBLE
                            findViewById<LinearLayout>(ViewIds.otherLocationRow).visibility = View.GONE
                            findViewById<TextInputLayout>(ViewIds.remarksRow).visibility = View.VISIBLE
                            dayTypeId = 1
                        }
                        R.id.tbLeave -> {
                            Log.d("tbLeave", "clicked")
                            findViewById<LinearLayout>(ViewIds.callsRow).visibility = View.GONE
                            findViewById<RadioGroup>(ViewIds.rgLocation).visibility = View.GONE
                            findViewById<LinearLayout>(ViewIds.myLocationRow).visibility = View.GONE
                            findViewById<LinearLayout>(ViewIds.otherLocationRow).visibility = View.GONE
                            findViewById<TextInputLayout>(ViewIds.remarksRow).visibility = View.VISIBLE
                            dayTypeId = 3
                        }
                        R.id.tbMeeting -> {
                            Log.d("tbMeeting", "clicked")
                            findViewById<LinearLayout>(ViewIds.callsRow).visibility = View.GONE
                            findViewById<RadioGroup>(ViewIds.rgLocation).visibility = View.GONE
                            findViewById<LinearLayout>(ViewIds.myLocationRow).visibility = View.GONE
                            // A meeting needs only the other-location spinner, and the submit
                            // check requires that spinner to be moved off its "None" entry.
                            findViewById<LinearLayout>(ViewIds.otherLocationRow).visibility = View.VISIBLE
                            findViewById<TextInputLayout>(ViewIds.remarksRow).visibility = View.VISIBLE
                            dayTypeId = 2
                        }
                        R.id.tbHoliday -> {
                            findViewById<LinearLayout>(ViewIds.callsRow).visibility = View.GONE
                            findViewById<RadioGroup>(ViewIds.rgLocation).visibility = View.GONE
                            findViewById<LinearLayout>(ViewIds.myLocationRow).visibility = View.GONE
                            findViewById<LinearLayout>(ViewIds.otherLocationRow).visibility = View.GONE
                            findViewById<TextInputLayout>(ViewIds.remarksRow).visibility = View.VISIBLE
                            // Holiday, like leave, leaves only the remarks row visible; both are
                            // held to the same two-character remarks rule on submit.
                            dayTypeId = 4
                        }
                    }
                }
            },
        )

        findViewById<Button>(ViewIds.btnAddDCR).setOnClickListener(AddCallsClickListener(1, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Reads every Taluk from the store on each call and builds both spinner lists from scratch,
     * with no filtering beyond the mine flag.
     */
    fun populateLocationSpinners() {
        val boxStore = ObjectBoxStore.boxStore
        val talukBox = boxStore.boxFor(Taluk::class.java)
        val allTaluks = talukBox.all
        val myTaluks = ArrayList<String>()
        val otherTaluks = ArrayList<SpinnerObject>()

        // "None" sits at index 0 of both lists, so an untouched spinner shows it, and the submit
        // listener treats a selected "None" as no location chosen.
        myTaluks.add("None")
        otherTaluks.add(SpinnerObject(0, "None"))

        for (taluk in allTaluks) {
            // The == true test rejects both false and null, so only taluks flagged mine that also
            // have a non-null name reach the own-location list. Every taluk goes to the other list
            // with its code. For example, three taluks with one marked mine give lists of 2 and 4
            // entries.
            if (taluk.mine == true) {
                taluk.talukName?.let { myTaluks.add(it) }
            }
            otherTaluks.add(SpinnerObject(taluk.talukCode, taluk.talukName))
        }
        findViewById<Spinner>(ViewIds.otherLocationSpinner).adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, otherTaluks)
        findViewById<MultiSelectionSpinner>(ViewIds.myLocationSpinner).setItems(myTaluks)
    }
}
