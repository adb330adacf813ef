/*
 * Declares no members; ViewDcr passes a fresh instance to its ReportAdapter as the item click
 * listener.
 */
package com.zenlaren.activities;

import app.adapter.ReportAdapter;

public final class ViewDcrItemListener implements ReportAdapter.OnItemClickListener {
}
