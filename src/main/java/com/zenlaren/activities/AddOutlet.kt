/*
 * Shows a form for adding a retail outlet. In the form, four linked drop-downs pick a distributor,
 * district, city and taluk, and saving sends those codes to the server along with the typed name,
 * email and mobile. loadPlaces asks the server for the places one level below a given code, fills
 * whichever lists the reply carries, preselects the first entry of each and stores its code.
 * Picking an item goes through ItemClickListener, which stores the picked code and requests the
 * next level down, so the chain runs distributor, district, city, taluk. The four codes are shared
 * fields read by submitOutlet at save time, which validates the form before queuing the request.
 */
package com.zenlaren.activities

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.Toast
import app.api.ApiClient
import app.callbacks.AddOutletCallback
import app.util.ValidationUtils
import app.prefs.PrefsHelper
import com.google.android.material.textfield.TextInputEditText
import com.zenlaren.R
import com.zenlaren.model.City
import com.zenlaren.model.Distributor
import com.zenlaren.model.District
import com.zenlaren.model.PlacesResponse
import com.zenlaren.model.SpinnerObject
import com.zenlaren.model.Taluk
import com.wang.avi.AVLoadingIndicatorView
import es.dmoral.toasty.Toasty
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddOutlet : BaseActivity() {

    /**
     * Holds the picked distributor's id, or the first distributor the server returned. It is sent
     * on save and is the parent code when districts are requested.
     */
    private var distributorId = 0

    /**
     * Holds the chosen district's code and is 0 until a district list loads. It is the parent code
     * for the city request.
     */
    private var districtCode = 0

    /**
     * Holds the chosen city's code. It is reset to 0 when a new distributor is picked, and 0 is
     * what gets sent if no city list arrives afterwards.
     */
    private var cityCode = 0

    /**
     * Holds the chosen taluk's code. It is reset to 0 whenever a distributor or district is
     * picked, until a taluk list arrives or a taluk is picked.
     */
    private var talukCode = 0

    /**
     * Level numbers are passed to getPlaces as placeLevel. The distributor level is requested with
     * the rep id, and each lower level with the code chosen one level up.
     */
    private val distributorLevel = 1

    private val districtLevel = 2

    private val cityLevel = 3

    private val talukLevel = 4

    /** Selectable options for specific fields. */
    // Grade
    private val gradeOptions = listOf(
        SpinnerObject(1, "A"),
        SpinnerObject(2, "A+"),
        SpinnerObject(3, "B"),
        SpinnerObject(4, "C"),
        SpinnerObject(5, "UN-DEFINED")
    )
    // Scheme
    private val schemeOptions = listOf(
        SpinnerObject(1, "Scheme"),
        SpinnerObject(2, "Non-Scheme"),
        SpinnerObject(3, "Others")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_outlet)
        setTitle("Add Outlet")

        supportActionBar?.setDisplayHomeAsUpEnabled(true) // Activating Back button for Toolbar on this Activity

        val addOutletLoadingIndicator: AVLoadingIndicatorView = findViewById(R.id.avProgressbar)
        // Loading indicator is hidden by default and it shows only during processing
        addOutletLoadingIndicator.visibility = View.GONE

        // Defining custom adapters for autocompletetextviews
        val etGrade = findViewById<AutoCompleteTextView>(R.id.actGrade)
        // ArrayAdapter shows each item by its toString(). setFirstItemText writes the same text
        // into the field, so the default matches a list entry.
        etGrade.setAdapter(ArrayAdapter(this, R.layout.outlet_row, gradeOptions))
        val etScheme = findViewById<AutoCompleteTextView>(R.id.actScheme)
        etScheme.setAdapter(ArrayAdapter(this, R.layout.outlet_row, schemeOptions))

        // Setting the default selection to the first item
        setFirstItemText(etGrade, gradeOptions)
        setFirstItemText(etScheme, schemeOptions)

        // Starts the place chain with a request at distributor level, using the stored rep id as
        // the parent code (0 when none is stored). The other lists fill in as items are picked.
        loadPlaces(distributorLevel, PrefsHelper.getPreferences().getInt("rep_id", 0))

        // Each listener gets the index of its drop-down, from 0 for distributor to 3 for taluk,
        // and this index picks the branch in onItemClick. The index must match the view, because
        // that branch casts the adapter item to its level's type.
        findViewById<AutoCompleteTextView>(R.id.actDistributor).onItemClickListener =
            ItemClickListener(0, this)
        findViewById<AutoCompleteTextView>(R.id.actDistrict).onItemClickListener =
            ItemClickListener(1, this)
        findViewById<AutoCompleteTextView>(R.id.actCity).onItemClickListener =
            ItemClickListener(2, this)
        findViewById<AutoCompleteTextView>(R.id.actTaluk).onItemClickListener =
            ItemClickListener(3, this)

        // Passes this activity to the static submitOutlet, which reads every field and place code
        // from it.
        findViewById<Button>(R.id.btnSave).setOnClickListener {
            submitOutlet(this)
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // Called when the user navigates back to the parent activity
        onBackPressed()
        // Returning true tells the toolbar that up navigation was handled.
        return true
    }

    /**
     * Requests the places one level below placeCode and fills the drop-downs from the reply. The
     * request runs asynchronously, so the codes change only when the response arrives, and a save
     * tapped before then sends the previous codes. Each of the four lists is handled on its own: a
     * null list leaves its field untouched, an empty one shows an error, and a non-empty one
     * replaces the adapter, selects its first entry and stores that entry's code.
     */
    fun loadPlaces(placeLevel: Int, placeCode: Int) {
        val coreApi = ApiClient.instance.service

        val loadingIndicator: AVLoadingIndicatorView = findViewById(R.id.avProgressbar)
        // Shown while the request runs and hidden again in both callbacks.
        loadingIndicator.visibility = View.VISIBLE

        val outletPlacesCall = coreApi.getPlaces(placeLevel, placeCode)
        outletPlacesCall.enqueue(object : Callback<PlacesResponse?> {
            override fun onResponse(
                call: Call<PlacesResponse?>,
                response: Response<PlacesResponse?>
            ) {
                // Replies that are not successful also arrive here. Their body is null, so every
                // list is skipped and no message appears.
                loadingIndicator.visibility = View.GONE

                // Loading distributors to autocompletetextview
                if(response.body()?.distributors != null) {
                    if (response.body()?.distributors!!.isNotEmpty()) {
                        // The first distributor becomes the default pick, matching the text set
                        // below, so saving without touching the list sends this id. For example, a
                        // reply with distributor ids 7 and 9 leaves distributorId at 7 until 9 is
                        // picked.
                        distributorId = response.body()?.distributors!![0].dis_id
                        val etDistributor: AutoCompleteTextView = findViewById(R.id.actDistributor)
                        etDistributor.setAdapter(
                            ArrayAdapter(
                                this@AddOutlet,
                                R.layout.outlet_row,
                                response.body()?.distributors!!
                            )
                        )
                        setFirstItemText(etDistributor, response.body()?.distributors!!)
                    } else {
                        // An empty list leaves the field's old adapter, text and code in place and
                        // only reports that nothing is available.
                        Toasty.error(this@AddOutlet, "Distributors are not available", Toast.LENGTH_LONG, false).show()
                        Toasty.error(this@AddOutlet, "Distributors are not available", Toast.LENGTH_LONG, false).show()
                    }
                }

                // Loading districts to autocompletetextview
                if(response.body()?.districts != null) {
                    if (response.body()?.districts!!.isNotEmpty()) {
                        // Follows the same default-to-first rule as distributors; a later district
                        // pick overwrites this code.
                        districtCode = response.body()?.districts!![0].code
                        val etDistrict: AutoCompleteTextView = findViewById(R.id.actDistrict)
                        etDistrict.setAdapter(
                            ArrayAdapter(
                                this@AddOutlet,
                                R.layout.outlet_row,
                                response.body()?.districts!!
                            )
                        )
                        setFirstItemText(etDistrict, response.body()?.districts!!)
                    } else {
                        Toasty.error(this@AddOutlet, "Districts are not available", Toast.LENGTH_LONG, false).show()
                        Toasty.error(this@AddOutlet, "Districts are not available", Toast.LENGTH_LONG, false).show()
                    }
                }

                // Loading cities to autocompletetextview
                if(response.body()?.cities != null) {
                    if (response.body()?.cities!!.isNotEmpty()) {
                        // The first city becomes the default, so a district pick alone is enough
                        // to give cityCode a value.
                        cityCode = response.body()?.cities!![0].code
                        val etCity: AutoCompleteTextView = findViewById(R.id.actCity)
                        etCity.setAdapter(
                            ArrayAdapter(
                                this@AddOutlet,
                                R.layout.outlet_row,
                                response.body()?.cities!!
                            )
                        )
                        setFirstItemText(etCity, response.body()?.cities!!)
                    } else {
                        Toasty.error(this@AddOutlet, "Cities are not available", Toast.LENGTH_LONG, false).show()
                        Toasty.error(this@AddOutlet, "Cities are not available", Toast.LENGTH_LONG, false).show()
                    }
                }

                // Loading talukas to autocompletetextview
                if(response.body()?.taluks != null) {
                    if (response.body()?.taluks!!.isNotEmpty()) {
                        // Taluks carry their code in taluk_code, not in code as districts and
                        // cities do.
                        talukCode = response.body()?.taluks!![0].taluk_code
                        val etTaluk: AutoCompleteTextView = findViewById(R.id.actTaluk)
                        etTaluk.setAdapter(
                            ArrayAdapter(
                                this@AddOutlet,
                                R.layout.outlet_row,
                                response.body()?.taluks!!
                            )
                        )
                        setFirstItemText(etTaluk, response.body()?.taluks!!)
                    } else {
                        Toasty.error(this@AddOutlet, "Taluks are not available", Toast.LENGTH_LONG, false).show()
                        Toasty.error(this@AddOutlet, "Taluks are not available", Toast.LENGTH_LONG, false).show()
                    }
                }
            }

            override fun onFailure(
                call: Call<PlacesResponse?>,
                t: Throwable
            ) {
                // On failure every field keeps its previous list and code, and the generic error
                // is shown.
                loadingIndicator.visibility = View.GONE
                Toasty.error(this@AddOutlet, getString(R.string.something), Toast.LENGTH_LONG, false).show()
            }
        })
    }

    /**
     * Handles clicks for one of the four place drop-downs, with operationType choosing which one.
     * It holds the activity to reach its views, place codes and loadPlaces; as a nested class it
     * can use the activity's private members.
     */
    class ItemClickListener(private val operationType : Int, private val outlet: AddOutlet) : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            when (operationType) {
                0 -> {
                    val etDistributor: AutoCompleteTextView = outlet.findViewById(R.id.actDistributor)
                    // Reads the clicked item from the view's adapter by position and casts it to
                    // this level's type. A view whose adapter holds another type would throw
                    // ClassCastException here.
                    val distributor = etDistributor.adapter.getItem(position) as Distributor
                    outlet.distributorId = distributor.dis_id
                    // The district code is replaced by the response. The city and taluk picked
                    // under the previous distributor are cleared until a district is picked.
                    outlet.cityCode = 0
                    outlet.talukCode = 0
                    // Passing false as the filter flag clears the text without triggering the
                    // drop-down's filtering.
                    outlet.findViewById<AutoCompleteTextView>(R.id.actCity).setText("", false)
                    outlet.findViewById<AutoCompleteTextView>(R.id.actTaluk).setText("", false)
                    // The new distributor id is the parent code for the district request.
                    outlet.loadPlaces(outlet.districtLevel, outlet.distributorId) }
                1 -> {
                    val etDistrict: AutoCompleteTextView = outlet.findViewById(R.id.actDistrict)
                    val district = etDistrict.adapter.getItem(position) as District
                    outlet.districtCode = district.code
                    // The city code is replaced by the response; the taluk picked under the
                    // previous district is cleared until a city is picked.
                    outlet.talukCode = 0
                    outlet.findViewById<AutoCompleteTextView>(R.id.actTaluk).setText("", false)
                    // The newly picked district code becomes the parent code for the city request.
                    outlet.loadPlaces(outlet.cityLevel, outlet.districtCode) }
                2 -> {
                    val etCity: AutoCompleteTextView = outlet.findViewById(R.id.actCity)
                    val city = etCity.adapter.getItem(position) as City
                    outlet.cityCode = city.code
                    // A city pick does not clear the taluk field; the taluk reply replaces it when
                    // the reply has entries.
                    outlet.loadPlaces(outlet.talukLevel, outlet.cityCode) }
                3 -> {
                    val etTaluk: AutoCompleteTextView = outlet.findViewById(R.id.actTaluk)
                    val taluk = etTaluk.adapter.getItem(position) as Taluk
                    // Taluk is the last level, so no further request is made.
                    outlet.talukCode = taluk.taluk_code }
            }
        }
    }

    /** Common Utility method for providing first option as default text to the autocompletetextviews */
    private fun setFirstItemText(editText: AutoCompleteTextView, places: List<Any>) {
        // An empty list leaves the field as it was. Callers pass either lists they have already
        // checked as non-empty or the fixed option lists.
        if(places.isNotEmpty())
            editText.setText(places[0].toString(), false)
    }

    companion object {
        /**
         * Takes the activity as a parameter and reads everything through findViewById on that
         * instance. A failed check returns or shows a toast before any request is made.
         */
        fun submitOutlet(outlet: AddOutlet){
            // Validation
            var name = false
            // This text is used only in the toast when the name check fails; the field itself gets
            // the setError text.
            var nameErrorMessage = "Retailer Name must have 5 characters"
            // length() counts characters as typed, so "abcd" (4 characters) fails and "abcde" (5
            // characters) passes.
            if (outlet.findViewById<TextInputEditText>(R.id.etRetailerName).length() < 5) {
                outlet.findViewById<TextInputEditText>(R.id.etRetailerName).setError("Minimum 5 characters Required")

            } else {
                name = true
            }

            if(name) {
                // Email and mobile are optional. Each is checked only when something is typed, and
                // a failed check ends the method.
                if (outlet.findViewById<TextInputEditText>(R.id.etEmail).length() > 0) {
                    // When validateInput returns true, the empty branch lets execution fall
                    // through to the mobile check.
                    if (ValidationUtils.validateInput(
                            outlet.findViewById<TextInputEditText>(R.id.etEmail),
                            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$",
                            "Invalid email",
                            true
                        )
                    ) {
                    } else {
                        Toasty.error(outlet, "Enter a valid email id", Toast.LENGTH_LONG, false).show()
                        Toasty.error(outlet, "Enter a valid email id", Toast.LENGTH_LONG, false).show()
                        return
                    }
                }

                if (outlet.findViewById<TextInputEditText>(R.id.etMobile).length() > 0) {
                    if (ValidationUtils.validateInput(
                            outlet.findViewById<TextInputEditText>(R.id.etMobile),
                            "\\d{10}",
                            "Mobile number must have 10 digits",
                            true
                        )
                    ) {
                    } else {
                        Toasty.error(outlet, "Enter a valid mobile number", Toast.LENGTH_LONG, false).show()
                        Toasty.error(outlet, "Enter a valid mobile number", Toast.LENGTH_LONG, false).show()
                        return
                    }
                }

                val loadingIndicator: AVLoadingIndicatorView = outlet.findViewById(R.id.avProgressbar)
                // This method does not hide the indicator again; the callback receives the
                // activity along with the result.
                loadingIndicator.visibility = View.VISIBLE

                val coreApi = ApiClient.instance.service

                // Sends the place codes as they stand, including 0 for a level that was cleared or
                // never loaded. Then come the three text fields as typed (an empty string for a
                // blank optional field) and the rep id, which defaults to 0.
                val outletCreatedCall = coreApi.addOutlet(
                    outlet.distributorId, outlet.districtCode, outlet.cityCode, outlet.talukCode,
                    outlet.findViewById<TextInputEditText>(R.id.etRetailerName).text.toString(), outlet.findViewById<TextInputEditText>(R.id.etEmail).text.toString(),
                    outlet.findViewById<TextInputEditText>(R.id.etMobile).text.toString(), PrefsHelper.getPreferences().getInt("rep_id", 0), "19"
                )

                // The request runs asynchronously, so this method returns before the server
                // answers.
                outletCreatedCall.enqueue(AddOutletCallback(outlet))
            } else {
                // Reached only when the name is shorter than 5 characters; the email and mobile
                // checks are skipped in that case.
                Toasty.error(outlet, nameErrorMessage, Toast.LENGTH_LONG, false).show()
                Toasty.error(outlet, nameErrorMessage, Toast.LENGTH_LONG, false).show()
            }
        }
    }
}
