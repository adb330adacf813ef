package com.zenlaren.activities

import android.content.DialogInterface
import android.util.Log

/**
 * Only logs the cancellation. The date field keeps its previous text.
 */
object DatePickerCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        Log.d("DatePicker Activity", "Dialog was cancelled")
    }
}
