/*
 * Lists daily reports for a chosen date range. The constructor prepares a range date picker and a
 * default window covering the last thirty days. onCreate wires the picker, the list and the image
 * that opens the picker, then loads that window. loadReports formats the range, updates the title,
 * empties the shared reports list and sends an asynchronous request whose DcrHistoryCallback
 * receives this activity. A confirmed pick rewrites startDate and endDate before reloading, so
 * they hold the range that was last requested.
 */
package com.zenlaren.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.adapter.ReportAdapter;
import app.api.ApiClient;
import app.callbacks.DcrHistoryCallback;
import app.prefs.PrefsHelper;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.datepicker.RangeDateSelector;
import com.zenlaren.R;
import com.zenlaren.model.Report;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class ViewDcr extends AppCompatActivity {
    /**
     * Built once per activity and reused, so every tap on the date image shows this same dialog
     * object.
     */
    public final MaterialDatePicker<Pair<Long, Long>> datePicker;
    public long endDate;
    /**
     * The same list object is given to the ReportAdapter, so loadReports can clear it in place and
     * the adapter sees the change; assigning a new list here would break that link.
     */
    public List<Report> reports;
    public long startDate;
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms. startDate defaults to now minus this and
     * endDate to now, which gives the first load its thirty-day window.
     */
    public final long thirtyDaysMillis;
    public HashMap viewCache;

    public ViewDcr() {
        RangeDateSelector dateSelector = new RangeDateSelector();
        CalendarConstraints constraints = new CalendarConstraints.Builder().build();
        int titleText = com.google.android.material.R.string.mtrl_picker_range_header_title;
        MaterialDatePicker<Pair<Long, Long>> picker = new MaterialDatePicker<>();
        Bundle bundle = new Bundle();
        // The arguments go straight into the fragment's bundle: a range selector, default calendar
        // constraints, the range header title with no title text, and calendar input mode.
        bundle.putInt("OVERRIDE_THEME_RES_ID", R.style.ThemeOverlay_MaterialComponents_MaterialCalendar);
        bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        bundle.putInt("TITLE_TEXT_RES_ID_KEY", titleText);
        bundle.putCharSequence("TITLE_TEXT_KEY", null);
        bundle.putInt("INPUT_MODE_KEY", MaterialDatePicker.INPUT_MODE_CALENDAR);
        picker.setArguments(bundle);
        Intrinsics.checkExpressionValueIsNotNull(picker, "MaterialDatePicker.Build…MaterialCalendar).build()");
        this.datePicker = picker;
        this.thirtyDaysMillis = 2592000000L;
        this.startDate = System.currentTimeMillis() - this.thirtyDaysMillis;
        this.endDate = System.currentTimeMillis();
        this.reports = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_dcr);
        setTitle("View Daily Report");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AVLoadingIndicatorView avprogressbar = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avprogressbar, "avProgressbar");
        // The indicator stays hidden until loadReports shows it.
        avprogressbar.setVisibility(View.GONE);
        MaterialDatePicker<Pair<Long, Long>> picker = this.datePicker;
        // Cancelling only writes a debug log, and the range and the list stay as they were.
        picker.addOnCancelListener(DialogCancelListener.INSTANCE);
        MaterialPickerOnPositiveButtonClickListener selection = new MaterialPickerOnPositiveButtonClickListener() {
            @Override
            public void onPositiveButtonClick(Object obj) {
                Pair range = (Pair) obj;
                Log.d("DatePicker Activity", "Date String = " + datePicker.getHeaderText() + "::  Date epoch values::" + range.first + ":: to :: " + range.second);
                Object first = range.first;
                // If either end of the pair is null, the pick is ignored: no field changes and no
                // reload runs.
                if (first != null && range.second != null) {
                    // Both fields are written before the reload, so later reloads use the picked
                    // range. The picker gives each day's UTC midnight and loadReports formats in
                    // the device's zone, so each end moves to that day's local midnight.
                    startDate = ((Number) first).longValue();
                    // Example: in a zone at UTC+5:30, getOffset returns 19,800,000, so a day's UTC
                    // midnight moves back 5.5 hours, to midnight of that same day in local time.
                    startDate -= TimeZone.getDefault().getOffset(startDate);
                    Object second = range.second;
                    if (second != null) {
                        endDate = ((Number) second).longValue();
                        endDate -= TimeZone.getDefault().getOffset(endDate);
                        loadReports(startDate, endDate);
                        return;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        };
        picker.addOnPositiveButtonClickListener(selection);
        RecyclerView rvDCRList = (RecyclerView) findCachedView(ViewIds.rvDCRList);
        Intrinsics.checkExpressionValueIsNotNull(rvDCRList, "rvDCRList");
        rvDCRList.setHasFixedSize(true);
        rvDCRList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ReportAdapter reportAdapter = new ReportAdapter(this, this.reports, new ViewDcrItemListener());
        rvDCRList.setAdapter(reportAdapter);
        // The adapter is attached before this first load, because loadReports calls
        // notifyDataSetChanged only when an adapter is present.
        loadReports(this.startDate, this.endDate);
        ((ImageView) findCachedView(ViewIds.ivDateChanger)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The picker's own toString serves as its fragment tag.
                datePicker.show(getSupportFragmentManager(), datePicker.toString());
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Formats both instants as two-digit day, two-digit month and four-digit year in the device's
     * time zone. Locale.US keeps the digits independent of the device locale, and the same strings
     * feed both the title and the request.
     */
    public final void loadReports(long from, long to) {
        String start = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(from));
        Intrinsics.checkExpressionValueIsNotNull(start, "format.format(Date(time))");
        String end = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(to));
        Intrinsics.checkExpressionValueIsNotNull(end, "format.format(Date(time))");
        AVLoadingIndicatorView avprogressbar = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avprogressbar, "avProgressbar");
        avprogressbar.setVisibility(View.VISIBLE);
        TextView titleLabel = (TextView) findCachedView(ViewIds.titleLabel);
        Intrinsics.checkExpressionValueIsNotNull(titleLabel, "titleLabel");
        titleLabel.setText("From " + start + " To " + end);
        // The old rows are removed and the adapter is told before the request goes out, so the
        // list stays empty while new results load.
        this.reports.clear();
        RecyclerView rvDCRList = (RecyclerView) findCachedView(ViewIds.rvDCRList);
        Intrinsics.checkExpressionValueIsNotNull(rvDCRList, "rvDCRList");
        RecyclerView.Adapter adapter = rvDCRList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The rep id is read from PrefsHelper's preferences under "rep_id", with 0 when it is
        // absent. The call is queued without waiting, and its result goes to a DcrHistoryCallback
        // that holds this activity.
        ApiClient.instance.getService().viewDcr(start, end, PrefsHelper.getPreferences().getInt("rep_id", 0), "19").enqueue(new DcrHistoryCallback(this));
    }

    /**
     * This is the same lazy id-to-view cache used in the other activities: each id reaches
     * findViewById once unless the stored result is null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(id));
        if (findViewById == null) {
            findViewById = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
        }
        return findViewById;
    }
}
