/*
 * Sends ASO screen taps to AddAsoActivity: index 0 shows the shared date picker unless it is
 * already added, and index 1 calls attemptSaving.
 */
package com.zenlaren.activities

import android.view.View

class AsoClickListener (private val index: Int,private val activity: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                if (!(activity as AddAsoActivity).datePicker.isAdded) activity.datePicker.show(activity.supportFragmentManager, activity.datePicker.toString())
            }
            1-> (activity as AddAsoActivity).attemptSaving()
        }
    }

}
