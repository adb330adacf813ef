package com.zenlaren.activities;

import app.adapter.ReportAdapter;

public final class ExpenseItemListener implements ReportAdapter.OnItemClickListener {
}
