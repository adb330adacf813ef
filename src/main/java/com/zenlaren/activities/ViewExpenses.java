/*
 * Shows unclaimed expenses in a list. onCreate sets the title and up arrow, then builds a vertical
 * RecyclerView whose ReportAdapter shares the claims list. It then shows the progress indicator
 * and queues a request built by PrefsHelper.getUnclaimedExpenses, passing this activity to a
 * ViewExpensesCallback. findCachedView caches view lookups by id.
 */
package com.zenlaren.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.adapter.ReportAdapter;
import app.api.ApiClient;
import app.callbacks.ViewExpensesCallback;
import app.prefs.PrefsHelper;

import com.zenlaren.R;
import com.zenlaren.model.Claim;
import com.wang.avi.AVLoadingIndicatorView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ViewExpenses extends BaseActivity {
    /**
     * Assigned in onCreate before the request is queued, so it is already set by the time
     * ViewExpensesCallback can run.
     */
    public ReportAdapter expenseAdapter;
    public HashMap viewCache;

    /**
     * Created along with the field, so it exists before onCreate hands this very list object to
     * the adapter.
     */
    public List<Claim> claims = new ArrayList();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_expenses);
        setTitle("Unclaimed Expenses");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        AVLoadingIndicatorView avprogressbar = (AVLoadingIndicatorView) findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avprogressbar, "avProgressbar");
        // The indicator is shown again just before the request below.
        avprogressbar.setVisibility(View.GONE);
        RecyclerView rvExpenseList = (RecyclerView) findCachedView(ViewIds.rvExpenseList);
        Intrinsics.checkExpressionValueIsNotNull(rvExpenseList, "rvExpenseList");
        // A fixed size lets the RecyclerView skip measuring itself again when its item contents
        // change.
        rvExpenseList.setHasFixedSize(true);
        rvExpenseList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvExpenseList.setItemAnimator(new DefaultItemAnimator());
        this.expenseAdapter = new ReportAdapter(this, this.claims, new ExpenseItemListener());
        ReportAdapter reportAdapter = this.expenseAdapter;
        if (reportAdapter != null) {
            rvExpenseList.setAdapter(reportAdapter);
            avprogressbar.setVisibility(View.VISIBLE);
            // The request is asynchronous, so onCreate returns without waiting for the expenses to
            // arrive.
            PrefsHelper.getUnclaimedExpenses(ApiClient.instance.getService(), 0, null, 3, null).enqueue(new ViewExpensesCallback(this));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("expenseAdapter");
        throw null;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Each id reaches findViewById once, but a stored null counts as a miss and is looked up
     * again.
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
