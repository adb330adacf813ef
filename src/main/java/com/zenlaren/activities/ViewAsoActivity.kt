package com.zenlaren.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ReportAdapter
import app.api.ApiClient
import app.util.ToastUtils
import app.prefs.PrefsHelper
import com.zenlaren.R
import com.zenlaren.model.AsoReport
import com.zenlaren.model.AsoResponse
import com.zenlaren.model.SchemeYear
import com.wang.avi.AVLoadingIndicatorView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists reports for a scheme year: loadReports(0) runs on start and fills both the year dropdown
 * and the report list from one response, then picking a year reloads with that year's id.
 */
class ViewAsoActivity : AppCompatActivity() {

    /**
     * Shared with ReportAdapter by reference, so it is cleared and refilled in place, never
     * reassigned, and every change needs notifyDataSetChanged to show.
     */
    var reports: MutableList<AsoReport> = ArrayList()
    /**
     * Set by a dropdown pick or to the first year of a response; reading it before either happens
     * throws UninitializedPropertyAccessException.
     */
    lateinit var selectedSchemeYear: SchemeYear

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_aso)
        title = "View ASO"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The spinner starts hidden; loadReports shows it and both callbacks hide it again.
        findViewById<AVLoadingIndicatorView>(R.id.avProgressbar).visibility = View.GONE

        findViewById<AutoCompleteTextView>(R.id.actYear).onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val adapter = findViewById<AutoCompleteTextView>(R.id.actYear).adapter

                // The dropdown adapter is the ArrayAdapter of SchemeYear built in onResponse, so
                // each item casts back to SchemeYear.
                selectedSchemeYear = adapter.getItem(position) as SchemeYear
                loadReports(selectedSchemeYear.id)

            }

        findViewById<RecyclerView>(R.id.rvAsoList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvAsoList).layoutManager =
            LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rvAsoList).adapter =
            ReportAdapter(this, reports, ReportClickListener())
        // Id 0 is sent before any year is known; the response's scheme_years then fill the
        // dropdown.
        loadReports(0)
    }

    class ReportClickListener : ReportAdapter.OnItemClickListener {

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    fun loadReports(yearId: Int){
        // Old rows are cleared before the request, so the list stays empty while loading and after
        // a failure.
        findViewById<AVLoadingIndicatorView>(R.id.avProgressbar).visibility = View.VISIBLE
        reports.clear()
        findViewById<RecyclerView>(R.id.rvAsoList).adapter?.notifyDataSetChanged()

        // rep_id falls back to 0 when it was never stored.
        ApiClient.instance.service.viewAso(yearId, PrefsHelper.getPreferences().getInt("rep_id",0),
            "19"
        ).enqueue(object : Callback<AsoResponse> {
            override fun onResponse(call: Call<AsoResponse>, response: Response<AsoResponse>) {
                findViewById<AVLoadingIndicatorView>(R.id.avProgressbar).visibility = View.GONE
                if(response.body()?.scheme_years != null){
                    val schemeYears: List<SchemeYear> = response.body()?.scheme_years!!

                    if (schemeYears.isNotEmpty()) {
                        // Each response with a non-empty year list resets the selection and the
                        // shown text to its first year.
                        selectedSchemeYear = schemeYears[0]
                    }

                    findViewById<AutoCompleteTextView>(R.id.actYear).setAdapter(
                        ArrayAdapter(
                            this@ViewAsoActivity,
                            R.layout.outlet_row,
                            schemeYears
                        )
                    )

                    val actYear = findViewById<AutoCompleteTextView>(R.id.actYear)
                    if (schemeYears.isNotEmpty()) {
                        // Passing false stops the filter popup from opening, and the text comes
                        // from SchemeYear.toString, the same text the ArrayAdapter rows show.
                        actYear.setText(schemeYears[0].toString(), false)
                    }
                }
                // Reports are handled apart from years; a null aso_reports leaves the list as
                // cleared in loadReports.
                if(response.body()?.aso_reports != null){
                    reports.clear()
                    reports.addAll(response.body()?.aso_reports!!)
                    findViewById<RecyclerView>(R.id.rvAsoList).adapter?.notifyDataSetChanged()
                }

            }

            override fun onFailure(call: Call<AsoResponse>, t: Throwable) {
                findViewById<AVLoadingIndicatorView>(R.id.avProgressbar).visibility = View.GONE
                // On failure only the spinner is hidden and a generic message is shown, so the
                // list stays empty.
                ToastUtils.showToastResource(this@ViewAsoActivity, 2, R.string.something)
            }

        })
    }
}
