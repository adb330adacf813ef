/*
 * Handles the reply after AddSecondary submits a secondary bill. Both methods hide the loading
 * indicator. Code 0 shows the server message as an error toast. Code 1 resets the activity's
 * distributorSelected and outletSelected flags, empties the bill date, number and value fields and
 * the distributor and outlet pickers, focuses the distributor picker and shows a success toast. A
 * failure only hides the indicator.
 */
package app.callbacks;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.zenlaren.activities.AddSecondary;
import com.zenlaren.model.DefaultResponse;
import com.wang.avi.AVLoadingIndicatorView;

import app.ViewIds;
import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class AddSecondaryCallback implements Callback<DefaultResponse>{

    public final AddSecondary addSecondary;

    public AddSecondaryCallback(AddSecondary addSecondary) {
        this.addSecondary = addSecondary;
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addSecondary.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        // success stays null when there is no body; a null success or any code other than 0 and 1 only
        // hides the indicator.
        Integer success = null;
        DefaultResponse body = response.body();
        if(body != null)
            success = body.getSuccess();
        if(success != null && success == 0){
            String message = "" + (response.body() != null ? response.body().getMessage() : null);
            Toasty.error(addSecondary, message, Toast.LENGTH_LONG, false).show();
        }else if(success != null && success == 1){
            // These flags on the activity are cleared together with the distributor and outlet
            // text below, so they match the now-empty pickers.
            addSecondary.distributorSelected = false;
            addSecondary.outletSelected = false;

            ((TextInputEditText)addSecondary.findCachedView(ViewIds.etBillDate)).setText("");
            ((TextInputEditText)addSecondary.findCachedView(ViewIds.etBillNo)).setText("");
            ((TextInputEditText)addSecondary.findCachedView(ViewIds.etBillValue)).setText("");
            AutoCompleteTextView actDist = (AutoCompleteTextView)addSecondary.findCachedView(ViewIds.actDist);
            // Clearing the Editable in place empties the picker's text without replacing its
            // content object.
            actDist.getText().clear();
            AutoCompleteTextView actOutlet = (AutoCompleteTextView)addSecondary.findCachedView(ViewIds.actOutlet);
            actOutlet.getText().clear();
            ((AutoCompleteTextView)addSecondary.findCachedView(ViewIds.actDist)).requestFocus();
            // The "" prefix makes a missing message appear as "null"; String.valueOf then leaves
            // that string as it is.
            String message = "" + (response.body() != null ? response.body().getMessage() : null);
            Toasty.success(addSecondary, String.valueOf(message), Toast.LENGTH_LONG, false).show();
        }
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {

        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addSecondary.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

    }

}
