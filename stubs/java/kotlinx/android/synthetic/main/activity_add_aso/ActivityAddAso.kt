// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_add_aso: each one is a findViewById.
package kotlinx.android.synthetic.main.activity_add_aso

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.wang.avi.AVLoadingIndicatorView
import com.zenlaren.R

/**
 * Each access looks the view up again, whereas the Kotlin Android Extensions cache the views they
 * find for each activity.
 */
val Activity.avProgressbar: AVLoadingIndicatorView get() = findViewById<AVLoadingIndicatorView>(R.id.avProgressbar)
val Activity.etBillDate: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etBillDate)
val Activity.etBillNo: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etBillNo)
val Activity.etBillValue: TextInputEditText get() = findViewById<TextInputEditText>(R.id.etBillValue)
val Activity.actYear: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.actYear)
val Activity.actDealer: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.actDealer)
val Activity.actDist: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.actDist)
val Activity.btnSave: Button get() = findViewById<Button>(R.id.btnSave)
