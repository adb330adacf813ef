/*
 * Records a secondary sale bill: the user picks a distributor and an outlet from filterable
 * dropdowns filled from locally stored ObjectBox records, picks a bill date, and types a bill
 * number and amount. onCreate builds the date picker, adapters and listeners in one pass. The
 * item-click listeners store the chosen records and set the two selection flags, and text watchers
 * clear those flags on later edits. On Save, validateAndSubmit reads the flags and fields, shows
 * one error or hides the keyboard, and queues the update call. Its reply goes to
 * AddSecondaryCallback with this activity.
 */
package com.zenlaren.activities

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast
import app.api.ApiClient
import app.api.RollersApi
import app.callbacks.AddSecondaryCallback
import app.database.ObjectBoxStore
import app.prefs.PrefsHelper
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zenlaren.R
import com.zenlaren.database.Distributors
import com.zenlaren.database.Shop
import com.wang.avi.AVLoadingIndicatorView
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Screen state lives in the selection flags and the two lateinit selections; every listener below
 * reads or writes them through the activity reference.
 */
class AddSecondary : BaseActivity() {
    /**
     * Set true only right after the matching lateinit selection is assigned, so a true flag means
     * reading that selection cannot throw for being uninitialised.
     */
    @JvmField var outletSelected = false
    @JvmField var distributorSelected = false
    /**
     * Read only in validateAndSubmit after outletSelected has been checked; reading it before any
     * assignment throws.
     */
    private lateinit var selectedOutlet: Shop
    private lateinit var selectedDistributor: Distributors

    /**
     * One shared listener object for the picker's cancel event; it only logs and leaves the bill
     * date field unchanged.
     */
    object DialogCancelLogger : DialogInterface.OnCancelListener {

        override fun onCancel(dialog: DialogInterface?) {
            Log.d("DatePicker Activity", "Dialog was cancelled")
        }
    }

    /**
     * Replaces ArrayAdapter's own filtering with a case-insensitive substring match on shop names,
     * keeping the full list in allShops and the current matches in visibleShops.
     */
    private inner class ShopAdapter(
        context: Context,
        private val layoutResId: Int,
        val allShops: List<Shop>,
    ) : ArrayAdapter<Shop>(
        context,
        layoutResId,
        allShops
    ), Filterable {
        /**
         * Starts as the full list, so before any typing every shop is counted and shown.
         */
        private var visibleShops = allShops

        /**
         * Positions refer to the filtered list, which is why the item-click listener can look a
         * picked row up through adapter.getItem with the position it gets.
         */
        override fun getItem(pos: Int): Shop {
            return visibleShops[pos]
        }

        /**
         * Reuses a recycled row when one is given, so the row layout's root must be a TextView or
         * either cast fails.
         */
        override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView as TextView? ?: LayoutInflater.from(context)
                .inflate(layoutResId, parent, false) as TextView
            val shop = getItem(pos)
            view.text = shop.shopName
            return view
        }

        /**
         * Reports the filtered size so the dropdown shows only matching rows.
         */
        override fun getCount(): Int {
            return visibleShops.size
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Filter runs this step off the main thread, so it only builds a new list and
                 * leaves visibleShops untouched.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val query = constraint?.toString()?.lowercase(Locale.getDefault())

                    val filterResults = FilterResults()
                    // Example: the query "mart" keeps a shop named "Central Mart" and drops "City
                    // Store"; a null or empty query brings back the whole list.
                    filterResults.values = if (!query.isNullOrEmpty()) {
                        allShops.filter { it.shopName!!.lowercase(Locale.getDefault()).contains(query) }
                    } else {
                        allShops
                    }
                    return filterResults
                }

                /**
                 * Runs on the main thread with the list built above, swapping it in and refreshing
                 * the dropdown.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    visibleShops = results.values as List<Shop>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Same filtering scheme as ShopAdapter, matching on distributor names instead of shop names.
     */
    private inner class DistributorAdapter(
        context: Context,
        private val layoutResId: Int,
        val allDistributors: List<Distributors>,
    ) : ArrayAdapter<Distributors>(
        context,
        layoutResId,
        allDistributors
    ), Filterable {
        private var visibleDistributors = allDistributors

        /**
         * Returns from the filtered list, so positions from the dropdown map to the row the user
         * saw.
         */
        override fun getItem(pos: Int): Distributors {
            return visibleDistributors[pos]
        }

        override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView as TextView? ?: LayoutInflater.from(context)
                .inflate(layoutResId, parent, false) as TextView
            val shop = getItem(pos)
            view.text = shop.distributorName
            return view
        }

        override fun getCount(): Int {
            return visibleDistributors.size
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                /**
                 * Lowercases both the query and each name with the default locale, so matching
                 * ignores case; an empty query restores all distributors.
                 */
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val query = constraint?.toString()?.lowercase(Locale.getDefault())

                    val filterResults = FilterResults()
                    filterResults.values = if (!query.isNullOrEmpty()) {
                        allDistributors.filter {
                            it.distributorName!!.lowercase(Locale.getDefault()).contains(query)
                        }
                    } else {
                        allDistributors
                    }
                    return filterResults
                }

                @Suppress("UNCHECKED_CAST")
                override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                    visibleDistributors = results.values as List<Distributors>
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The index only separates the two views that open the picker; both branches show the same
     * dialog with the picker's string form as its fragment tag.
     */
    private class DatePickerClickListener(
        private val index: Int,
        private val activity: AddSecondary,
        private val picker: MaterialDatePicker<*>
    ) :
        View.OnClickListener {

        override fun onClick(v: View) {
            // Both the date layout and the date field open the same picker. The check before show
            // avoids showing it twice. Any index other than 0 or 1 throws.
            when (index) {
                0 -> {
                    if (!picker.isAdded)
                        picker.show(activity.supportFragmentManager, picker.toString())
                }
                1 -> {
                    if (!picker.isAdded)
                        picker.show(activity.supportFragmentManager, picker.toString())
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }


    /**
     * Index 0 binds to the distributor field and index 1 to the outlet field; the same index must
     * be passed as the field this listener is set on.
     */
    private class SelectionItemClickListener(
        private val index: Int,
        private val activity: AddSecondary
    ) :
        AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            when (index) {
                0 -> {
                    val actDist: AutoCompleteTextView = activity.findViewById(R.id.actDist)
                    // The adapter was set as a DistributorAdapter, so the item at the clicked
                    // position is a Distributors record from the filtered list.
                    activity.selectedDistributor = actDist.adapter.getItem(position) as Distributors
                    activity.distributorSelected = true
                }
                1 -> {
                    val actOutlet: AutoCompleteTextView = activity.findViewById(R.id.actOutlet)
                    activity.selectedOutlet = actOutlet.adapter.getItem(position) as Shop
                    activity.outletSelected = true
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }

    companion object {

        /**
         * Later checks overwrite earlier messages, so the last failing check is the one shown. For
         * example, with an empty bill number and no distributor chosen, only the distributor
         * message appears.
         */
        private fun validateAndSubmit(activity: AddSecondary) {
            var message: String =
                if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etBillValue).text.toString())
                ) "Provide Bill Amount" else ""
            if (TextUtils.isEmpty(activity.findViewById<TextInputEditText>(R.id.etBillNo).text.toString())) {
                message = "Provide Bill Number"
            }
            if (TextUtils.isEmpty(
                    activity.findViewById<TextInputEditText>(R.id.etBillDate).text.toString()
                )
            ) {
                message = "Provide a Bill Date"
            }
            if (!activity.outletSelected) {
                message =
                    "Please select the outlet from the dropdown list.  If an outlet is not listed then you can add it using Add Outlet option."
            }
            if (!activity.distributorSelected) {
                message = "Please select the Distributor from the dropdown list"
            }
            // An empty message means every check passed.
            val error = message != ""
            if (error) {
                Toasty.error(
                    activity,
                    message,
                    Toast.LENGTH_LONG,
                    false
                ).show()
                Toasty.error(
                    activity,
                    message,
                    Toast.LENGTH_LONG,
                    false
                ).show()
            } else {
                val focus = activity.currentFocus
                val imm =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The keyboard is hidden only when a view holds focus.
                if (focus != null) imm.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                // The progress indicator is shown before the request is queued and is not hidden
                // anywhere in this method.
                val avi: AVLoadingIndicatorView = activity.findViewById(R.id.avProgressbar)
                avi.visibility = View.VISIBLE
                val api: RollersApi = ApiClient.instance.getService()
                // Every non-null assertion below throws if the chosen distributor or outlet has
                // that field missing; the bill date goes as the dd-MM-yyyy text from the field,
                // and the rep id falls back to 0 when it is not stored.
                val call =
                    api.updateSecondary(
                        activity.selectedDistributor.distributorCode!!,
                        activity.selectedOutlet.shopId!!,
                        activity.selectedOutlet.did!!,
                        activity.selectedOutlet.cid!!,
                        activity.selectedOutlet.sid!!,
                        activity.selectedOutlet.gradeId!!,
                        activity.findViewById<TextInputEditText>(R.id.etBillDate).text.toString(),
                        activity.findViewById<TextInputEditText>(R.id.etBillNo).text.toString(),
                        activity.findViewById<TextInputEditText>(R.id.etBillValue).text.toString(),
                        PrefsHelper.getPreferences().getInt("rep_id", 0),
                        "19"
                    )
                // The request runs asynchronously; its result goes to AddSecondaryCallback, which
                // is handed this activity.
                call.enqueue(AddSecondaryCallback(activity))
            }
        }
    }

    /**
     * Builds the date picker first so both bill date views can share it, then loads stored
     * distributors and outlets into their dropdowns, then wires the selection, text and Save
     * listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_secondary)
        setTitle("Add Secondary")
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        val avi: AVLoadingIndicatorView = findViewById(R.id.avProgressbar)
        avi.visibility = View.GONE
        // One picker instance is reused for every opening, so its positive-button listener is
        // added once here.
        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
        val datePicker: MaterialDatePicker<Long?> = builder.build()
        datePicker.addOnCancelListener(DialogCancelLogger)
        // The listener writes into etBillDate, which is also the field validateAndSubmit reads and
        // sends.
        val listener: MaterialPickerOnPositiveButtonClickListener<Any?> = object : MaterialPickerOnPositiveButtonClickListener<Any?> {
            override fun onPositiveButtonClick(selection: Any?) {
                // The selection is the picked day's UTC midnight in milliseconds, so it is formatted
                // in UTC. Formatting with Locale.US keeps ASCII digits in the bill date. For
                // example, a selection on the fifth of March of some year becomes "05-03-"
                // followed by the four-digit year.
                val date = selection as Long
                Log.d(
                    "DatePicker Activity", "Date String = " +
                            datePicker.headerText + "::  " +
                            SimpleDateFormat(
                                /* pattern = */ "dd-MM-yyyy",
                                /* locale = */ Locale.US
                            ).format(Date(date))
                )
                // The field is filled only through this listener; the same view's click listener
                // opens the picker.
                val selectDateEt: EditText = findViewById(R.id.etBillDate)
                selectDateEt.setText(
                    SimpleDateFormat(
                        /* pattern = */ "dd-MM-yyyy",
                        /* locale = */ Locale.US
                    ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(date))
                )
            }
        }
        datePicker.addOnPositiveButtonClickListener(listener)
        // Reads every stored distributor from the local ObjectBox store.
        val storedDistributors: List<Distributors> = ObjectBoxStore.boxStore.boxFor(
            Distributors::class.java
        ).all
        // This cast keeps the same list object, so the removal below also changes
        // storedDistributors, which the adapter receives.
        val distributorList = storedDistributors as ArrayList<Distributors>
        // Only lists with more than one entry get an adapter. Example: three stored distributors
        // leave two selectable, while one stored distributor gives no adapter and an error toast.
        if (distributorList.size > 1) {
            // The first stored distributor is not offered for selection
            distributorList.removeAt(0)
            val actDist: AutoCompleteTextView = findViewById(R.id.actDist)
            actDist.setAdapter(
                DistributorAdapter(
                    this,
                    R.layout.outlet_row, storedDistributors
                )
            )
        } else {
            Toasty.error(
                this, "Distributors are not available",
                Toast.LENGTH_LONG, false
            ).show()
            Toasty.error(
                this, "Distributors are not available",
                Toast.LENGTH_LONG, false
            ).show()
        }
        // All stored outlets are offered unchanged; none is removed here.
        val storedOutlets: List<Shop> = ObjectBoxStore.boxStore.boxFor(
            Shop::class.java
        ).all
        // With zero or one stored outlet no adapter is set, so the outlet dropdown stays empty and
        // an error toast is shown.
        if (storedOutlets.size > 1) {
            val actOutlet: AutoCompleteTextView = findViewById(R.id.actOutlet)
            actOutlet.setAdapter(
                ShopAdapter(
                    this,
                    R.layout.outlet_row, storedOutlets
                )
            )
        } else {
            Toasty.error(
                this, "Outlets are not available",
                Toast.LENGTH_LONG, false
            ).show()
            Toasty.error(
                this, "Outlets are not available",
                Toast.LENGTH_LONG, false
            ).show()
        }
        // Both the layout and its text field get a listener because a tap can land on either one.
        val textInputLayout: TextInputLayout = findViewById(R.id.etBillDateLayout)
        textInputLayout.setOnClickListener(
            DatePickerClickListener(
                0, this,
                datePicker
            )
        )
        val textInputEditText: TextInputEditText = findViewById(R.id.etBillDate)
        textInputEditText.setOnClickListener(
            DatePickerClickListener(
                1, this,
                datePicker
            )
        )
        // These item-click listeners store the chosen record and set its flag; without them
        // validateAndSubmit always reports a missing selection.
        val actDist: AutoCompleteTextView = findViewById(R.id.actDist)
        actDist.onItemClickListener =
            SelectionItemClickListener(0, this)
        val actOutlet: AutoCompleteTextView = findViewById(R.id.actOutlet)
        actOutlet.onItemClickListener =
            SelectionItemClickListener(1, this)

        // Any edit to the outlet text clears outletSelected, so typed text that no longer matches
        // a picked outlet fails validation until a row is picked again.
        findViewById<AutoCompleteTextView>(R.id.actOutlet).addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                outletSelected = false
            }
        })

        // The distributor flag is cleared in beforeTextChanged rather than onTextChanged, but it
        // has the same effect: any edit forces a new pick from the list.
        findViewById<AutoCompleteTextView>(R.id.actDist).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                distributorSelected = false
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {}
        })

        // Save does nothing besides calling validateAndSubmit, which holds all the checks and the
        // network call.
        val button: Button = findViewById(R.id.btnSave)
        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                validateAndSubmit(this@AddSecondary)
            }
        })
    }

    /**
     * Makes the action bar's up arrow act like the back button; returning true marks the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
