/*
 * Handles the two clicks of the daily report screen, chosen by the action passed in: 0 opens the
 * activity's date picker and 1 validates and submits the report. Submission reads the AddCalls
 * views directly and checks that a date was picked. It then applies the rules of the checked day
 * type and stops at the first failure with an error toast, plus a field error where a text field
 * is at fault. On success it hides the keyboard, shows the progress indicator and queues an addDcr
 * request built from every field plus the activity's dayTypeId, with AddCallsCallback receiving
 * the reply.
 */
package com.zenlaren.activities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.ViewIds
import app.api.ApiClient
import app.callbacks.AddCallsCallback
import app.prefs.PrefsHelper
import com.google.android.material.textfield.TextInputEditText
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup
import com.zenlaren.R
import com.zenlaren.ui.MultiSelectionSpinner
import com.wang.avi.AVLoadingIndicatorView
import es.dmoral.toasty.Toasty

/**
 * Holds a strong reference to the activity for as long as the view it is attached to keeps this
 * listener.
 */
class AddCallsClickListener(
    private val action: Int,
    private val activity: AddCalls,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.datePicker.show(activity.supportFragmentManager, activity.datePicker.toString())
            }
            1 -> {
                // This local helper gives every validation failure the same report path, built on
                // the application context rather than the activity.
                fun showToast(message: String) {
                    val context = activity.applicationContext
                    Toasty.error(context, message, Toast.LENGTH_LONG, false).show()
                    Toasty.error(
                        context,
                        message,
                        Toast.LENGTH_LONG,
                        false,
                    ).show()
                }
                val btnGroup = activity.findViewById<SingleSelectToggleGroup>(ViewIds.tbgDayTypes)
                val checkedDayType = btnGroup.getCheckedId()
                val tvDate = activity.findViewById<TextView>(ViewIds.tvDate)
                val tvDateString = tvDate.text.toString()
                // The test it <= ' ' strips leading and trailing spaces and control characters,
                // matching what Java's String.trim removes.
                val trimmedDate = tvDateString.trim { it <= ' ' }
                tvDate.setError(null)
                // A picked date is a ten-character dd-MM-yyyy string, so a length above 5 means
                // the picker has filled the field. Shorter text skips everything and falls through
                // to the "Please select a date" toast.
                if (trimmedDate.length > 5) {
                    val errorField: String
                    // If no day type is checked, or the id matches none of the branches,
                    // validation is skipped and the request is still sent.
                    when (checkedDayType) {
                        R.id.tbLeave, R.id.tbHoliday -> {
                            val etremarks =
                                activity.findViewById<TextInputEditText>(ViewIds.etRemarks)
                            // length() counts the raw text with no trimming, so any two characters
                            // meet the minimum.
                            if (etremarks.length() < 2) {
                                etremarks.setError("Minimum 2 characters Required")
                                errorField = "Please enter remarks"
                                showToast(errorField)
                                return
                            }
                        }
                        R.id.tbFwDay -> {
                            val etTotal = activity.findViewById<TextInputEditText>(ViewIds.etTotal)
                            // The three count fields are checked in order, so each click marks
                            // only the first empty one with an error.
                            if (etTotal.length() < 1) {
                                etTotal.setError("Minimum 1 characters Required")
                                errorField = "Please fill all the fields"
                                showToast(errorField)
                                return
                            }
                            val etProductive =
                                activity.findViewById<TextInputEditText>(ViewIds.etProductive)
                            if (etProductive.length() < 1) {
                                etProductive.setError("Minimum 1 characters Required")
                                errorField = "Please fill all the fields"
                                showToast(errorField)
                                return
                            }
                            val etSecondary =
                                activity.findViewById<TextInputEditText>(ViewIds.etSecondary)
                            if (etSecondary.length() < 1) {
                                etSecondary.setError("Minimum 1 characters Required")
                                errorField = "Please fill all the fields"
                                showToast(errorField)
                                return
                            }
                            val rgLocation = activity.findViewById<RadioGroup>(ViewIds.rgLocation)
                            // Only the spinner matching the checked radio button is validated;
                            // when no button is checked, neither spinner is checked.
                            when (rgLocation.getCheckedRadioButtonId()) {
                                R.id.mine -> {
                                    val myLocationSpinner =
                                        activity.findViewById<MultiSelectionSpinner>(ViewIds.myLocationSpinner)
                                    // This matches the "None" entry that populateLocationSpinners
                                    // puts first, by comparing the string form of the selection.
                                    if (myLocationSpinner.getSelectedItem().toString() == "None") {
                                        val errorField = "Please select atleast one location"
                                        showToast(errorField)
                                        return
                                    }
                                }
                                R.id.others -> {
                                    val otherLocationSpinner =
                                        activity.findViewById<Spinner>(ViewIds.otherLocationSpinner)
                                    if (otherLocationSpinner.getSelectedItem().toString() == "None") {
                                        val errorField = "Please select atleast one location"
                                        showToast(errorField)
                                        return
                                    }
                                }
                            }
                        }
                        R.id.tbMeeting -> {
                            val otherLocationSpinner =
                                activity.findViewById<Spinner>(ViewIds.otherLocationSpinner)
                            // For a meeting, the location is checked before the remarks, so a
                            // missing location is reported even when the remarks are also too
                            // short.
                            if (otherLocationSpinner.getSelectedItem().toString() == "None") {
                                errorField = "You must select a meeting location && "
                                showToast(errorField)
                                return
                            }
                            val etremarks =
                                activity.findViewById<TextInputEditText>(ViewIds.etRemarks)
                            if (etremarks.length() < 2) {
                                etremarks.setError("Minimum 2 characters Required")
                                errorField = "Please enter remarks"
                                showToast(errorField)
                                return
                            }
                        }
                    }
                    // The keyboard is hidden before the progress indicator shows, when a view holds
                    // focus.
                    val currentFocus = activity.getCurrentFocus()
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (currentFocus != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                            currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS,
                        )
                    }
                    // The indicator becomes visible only after all checks pass; nothing in this
                    // listener hides it again.
                    val avi = activity.findViewById<AVLoadingIndicatorView>(ViewIds.avProgressbar)
                    avi.setVisibility(View.VISIBLE)
                    val service = ApiClient.instance.getService()

                    // Every field is sent whatever the day type, including values from rows that
                    // the toggle group hid. For leave or holiday the count fields can therefore go
                    // out as empty strings.
                    service.addDcr(
                        PrefsHelper.getPreferences().getInt("rep_id", 0),
                        tvDate.text.toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.etTotal).text.toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.etProductive).text.toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.etSecondary).text.toString(),
                        activity.dayTypeId,
                        activity.findViewById<RadioGroup>(ViewIds.rgLocation)
                            .indexOfChild(
                                activity.findViewById(
                                    activity.findViewById<RadioGroup>(ViewIds.rgLocation)
                                        .getCheckedRadioButtonId(),
                                ),
                            ).toString(),
                        activity.findViewById<MultiSelectionSpinner>(ViewIds.myLocationSpinner)
                            .selectedItemsAsString,
                        activity.findViewById<Spinner>(ViewIds.otherLocationSpinner).getSelectedItem()
                            .toString(),
                        activity.findViewById<TextInputEditText>(ViewIds.etRemarks).text.toString(),
                        "19",
                        "19",
                    ).enqueue(AddCallsCallback(activity))

                    // Returning here means the date toast below runs only when the date text was
                    // too short.
                    return
                }
                showToast("Please select a date")
            }
            else -> throw NullPointerException()
        }
    }
}
