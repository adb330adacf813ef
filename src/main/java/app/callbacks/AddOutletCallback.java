/*
 * Processes the server's reply after AddOutlet submits a new outlet. Both methods hide the loading
 * indicator. Code 0 shows the server message as an error toast. Code 1 clears the retailer name,
 * email and mobile fields, requests territory data again with a new SecondarySpinnersCallback as
 * its handler, and shows the message as a success toast. A failed call only hides the indicator
 * and shows nothing else.
 */
package app.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.zenlaren.activities.AddOutlet;
import com.zenlaren.model.DefaultResponse;
import com.wang.avi.AVLoadingIndicatorView;

import app.ViewIds;
import app.api.ApiClient;
import app.prefs.PrefsHelper;
import app.util.SecondarySpinnersCallback;
import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class AddOutletCallback implements Callback<DefaultResponse> {

    public final AddOutlet addOutlet;

    public AddOutletCallback(AddOutlet addOutlet){
        this.addOutlet = addOutlet;
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addOutlet.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        // success stays null when there is no body; a null success or any code other than 0 and 1 only
        // hides the indicator.
        Integer success = null;
        DefaultResponse body = response.body();
        if(body != null)
            success = body.getSuccess();
        if(success != null && success == 0){
            String message = "" + (response.body() != null ? response.body().getMessage() : null);
            Toasty.error(addOutlet, String.valueOf(message), Toast.LENGTH_LONG, false).show();
        }else if(success != null && success == 1){
            // getText() can return null, so each field is cleared only when an Editable is
            // present.
            Editable retailerName = ((TextInputEditText)addOutlet.findCachedView(ViewIds.etRetailerName)).getText();
            if (retailerName != null) {
                retailerName.clear();
            }
            Editable email = ((TextInputEditText)addOutlet.findCachedView(ViewIds.etEmail)).getText();
            if (email != null) {
                email.clear();
            }
            Editable mobile = ((TextInputEditText)addOutlet.findCachedView(ViewIds.etMobile)).getText();
            if (mobile != null) {
                mobile.clear();
            }
            // Reload the spinner data so the new outlet shows up
            PrefsHelper.getTerritoryData(ApiClient.instance.getService(), 0, null, 3, null).enqueue(new SecondarySpinnersCallback());
            // The territory request is enqueued before this toast and runs asynchronously, so the
            // toast does not wait for the spinner data.
            String message = "" + (response.body() != null ? response.body().getMessage() : null);
            Toasty.success(addOutlet, String.valueOf(message), Toast.LENGTH_LONG, false).show();
        }
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {
        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addOutlet.findCachedView(ViewIds.avProgressbar);
        // Only the indicator is hidden; the form fields keep their input and no message is shown.
        av_progressbar.setVisibility(View.GONE);
    }

}
