/*
 * Item-click listener that ExecutiveArea passes to ReportAdapter; it declares no methods of its
 * own.
 */
package com.zenlaren.activities;

import app.adapter.ReportAdapter;

public final class ExpenseItemListener implements ReportAdapter.OnItemClickListener {

    public ExpenseItemListener() {
    }
}
