/*
 * Handles the server's reply after AddCalls submits a call report. Every outcome first hides the
 * loading indicator. A reply body that carries a last DC date updates the last-date label,
 * whatever its success code. Code 1 then shows a success dialog, shows the next date, clears the
 * entry fields, resets the other-location spinner, reloads the location spinners and focuses the
 * total field. Code 3 shows the message as error toasts and calls logout. Code 0 shows a failure
 * dialog. A missing body or any other code changes nothing further.
 */
package app.callbacks;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.zenlaren.R;
import com.zenlaren.activities.AddCalls;
import com.zenlaren.model.DefaultResponse;
import com.wang.avi.AVLoadingIndicatorView;

import app.ViewIds;
import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class AddCallsCallback implements Callback<DefaultResponse> {

    public final AddCalls addCalls;

    public AddCallsCallback(AddCalls addCalls){
        this.addCalls = addCalls;
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {

        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addCalls.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        // Toasts use the application context and the something string resource, since a failed
        // call has no server message to show.
        Context context = addCalls.getApplicationContext();
        String msg = addCalls.getString(R.string.something);
        Toasty.error(context, String.valueOf(msg), Toast.LENGTH_LONG, false).show();
        Toasty.error(context, String.valueOf(msg), Toast.LENGTH_LONG, false).show();
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) addCalls.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        DefaultResponse body = response.body();
        // The label is written only when a body exists and its last DC date is non-null, so an
        // empty reply keeps the date already shown.
        if( (body != null ? body.getLast_dc_date() : null) != null){
            TextView tvLastDate = (TextView) addCalls.findCachedView(ViewIds.tvLastDate);
            tvLastDate.setText(response.body() != null ? response.body().getLast_dc_date() : null);
        }

        Integer success = null;
        if(body != null)
            success = body.getSuccess();

        // This guard sends every code except 0, including null, into the branch below, which then
        // returns. Only success == 0 falls through to the failure dialog after it. For example, a
        // code of 2 matches neither inner case and returns with no message.
        if(success == null || success != 0){
            if(success != null && success == 1){
                String message = response.body() != null ? response.body().getMessage() : null;
                SweetAlertDialog dialog = new SweetAlertDialog(addCalls, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("Success");
                // The body is known to be non-null here, because success == 1 could only have been
                // read from it.
                dialog.setContentText(message);
                dialog.show();
                String next_date = response.body() != null ? response.body().getNext_date() : null;
                ((TextView)addCalls.findCachedView(ViewIds.tvDate)).setText(next_date);
                Editable total = ((TextInputEditText)addCalls.findCachedView(ViewIds.etTotal)).getText();
                // getText() on a TextInputEditText can return null, so each field is cleared only
                // when an Editable comes back.
                if (total != null) {
                    total.clear();
                }
                Editable productive = ((TextInputEditText)addCalls.findCachedView(ViewIds.etProductive)).getText();
                if (productive != null) {
                    productive.clear();
                }
                Editable secondary = ((TextInputEditText)addCalls.findCachedView(ViewIds.etSecondary)).getText();
                if (secondary != null) {
                    secondary.clear();
                }
                Editable remarks = ((TextInputEditText)addCalls.findCachedView(ViewIds.etRemarks)).getText();
                if (remarks != null) {
                    remarks.clear();
                }
                ((Spinner)addCalls.findCachedView(ViewIds.otherLocationSpinner)).setSelection(0);
                addCalls.populateLocationSpinners();
                ((TextInputEditText)addCalls.findCachedView(ViewIds.etTotal)).requestFocus();
            }else if(success != null && success == 3){
                Context context = addCalls.getApplicationContext();
                String message = "" + (response.body() != null ? response.body().getMessage() : null);
                Toasty.error(context, String.valueOf(message), Toast.LENGTH_LONG, false).show();
                Toasty.error(context, String.valueOf(message), Toast.LENGTH_LONG, false).show();
                // The toasts are queued before AppUtils.INSTANCE.logout is called with the
                // activity.
                AppUtils.INSTANCE.logout(addCalls);
            }
            return;
        }
        // This point is reached only for success == 0, so the body is non-null and the dialog
        // shows the server's message.
        String message = response.body() != null ? response.body().getMessage() : null;
        SweetAlertDialog dialog = new SweetAlertDialog(addCalls, SweetAlertDialog.ERROR_TYPE);
        dialog.setTitleText("Failed");
        dialog.setContentText(message);
        dialog.show();
    }
}
