/*
 * Retrofit callback for the server's reply after AddAsoActivity submits an ASO entry. Both methods
 * first hide the loading indicator. A success code of 0 shows the server message as an error
 * toast. A code of 1 clears the bill date, number and value fields, moves focus to the dealer
 * field and shows the message as a success toast. Views are fetched through the activity's
 * findCachedView using ids from ViewIds.
 */
package app.callbacks;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.zenlaren.R;
import com.zenlaren.activities.AddAsoActivity;
import com.zenlaren.model.DefaultResponse;
import com.wang.avi.AVLoadingIndicatorView;

import app.ViewIds;
import app.util.ToastUtils;
import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class AddAsoCallback implements Callback<DefaultResponse>{

    /**
     * Activity whose cached views both callback methods read and update.
     */
    public final AddAsoActivity addAsoActivity;

    public AddAsoCallback(AddAsoActivity addAsoActivity) {
        this.addAsoActivity = addAsoActivity;
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

        // The cast expects the view cached under avProgressbar to be an AVLoadingIndicatorView;
        // any other type throws ClassCastException.
        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addAsoActivity.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        // success stays null when there is no body; a null success or any code other than 0 and 1 only
        // hides the indicator.
        Integer success = null;
        DefaultResponse body = response.body();
        if(body != null)
            success = body.getSuccess();
        // success == 0 unboxes success, so the null check must come first to avoid a
        // NullPointerException.
        if(success != null && success == 0){
            // Prefixing "" turns a null message into the text "null", so the toast is always given
            // a non-null string.
            String message = "" + (response.body() != null ? response.body().getMessage() : null);
            Toasty.error(addAsoActivity, message, Toast.LENGTH_LONG, false).show();
        }else if(success != null && success == 1){
            ((TextInputEditText)addAsoActivity.findCachedView(ViewIds.etBillDate)).setText("");
            ((TextInputEditText)addAsoActivity.findCachedView(ViewIds.etBillNo)).setText("");
            ((TextInputEditText)addAsoActivity.findCachedView(ViewIds.etBillValue)).setText("");
            ((AutoCompleteTextView)addAsoActivity.findCachedView(ViewIds.actDealer)).requestFocus();
            String message = "" + (response.body() != null ? response.body().getMessage() : null);
            Toasty.success(addAsoActivity, String.valueOf(message), Toast.LENGTH_LONG, false).show();
        }
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {

        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addAsoActivity.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        // A failed call has no server message, so the generic something string resource is shown
        // instead.
        ToastUtils.showToastResource(addAsoActivity, 2, R.string.something);
    }

}
