/*
 * Cancel listener for the bill date picker. Cancelling only writes a debug log.
 */
package com.zenlaren.activities

import android.content.DialogInterface
import android.util.Log

object DatePickerCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        Log.d(
            "DatePicker Activity",
            "Dialog was cancelled"
        )
    }
}
