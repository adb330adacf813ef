/*
 * Handles a tap on the sync preference by showing the settings activity's loading indicator and
 * enqueuing an asynchronous territory data request. Its response or failure goes to
 * SyncResponseCallback, which hides the indicator again and stores the result.
 */
package app.callbacks

import android.view.View

import androidx.preference.Preference

import com.zenlaren.activities.SettingsActivity
import com.wang.avi.AVLoadingIndicatorView

import app.ViewIds
import app.api.ApiClient
import app.prefs.PrefsHelper

class SyncPreferenceListener(val fragment: SettingsActivity.SettingsFragment) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        val activity = fragment.activity as SettingsActivity
        val avLoadingIndicatorView =
            activity.findViewById<AVLoadingIndicatorView>(ViewIds.avProgressbar)
        avLoadingIndicatorView.visibility = View.VISIBLE
        val retrofitService = ApiClient.instance.service
        // Both request parameters take their default values (mask 3)
        val callSecondarySpinners =
            PrefsHelper.getTerritoryData(retrofitService, 0, null, 3, null)
        callSecondarySpinners.enqueue(SyncResponseCallback(activity))
        // True tells the preference framework the click has been handled.
        return  true
    }
}
