/*
 * Logs a debug line when the date range picker in ViewDcr is cancelled; one shared instance serves
 * every registration.
 */
package com.zenlaren.activities;

import android.content.DialogInterface;
import android.util.Log;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Log.d("DatePicker Activity", "Dialog was cancelled");
    }
}
