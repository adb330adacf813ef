/*
 * Loads DCR history into ViewDcr. A reply with a non-null reports list is appended to the
 * activity's reports list and the RecyclerView adapter is notified. If the list is then empty, an
 * error dialog says nothing was found. Otherwise, while the expand_msg_understood preference is
 * still false, a hint dialog offers Ok and Dont show again through the shared
 * ExpandMessageListener instances. A reply with no body or no reports list only hides the
 * indicator, and a failed call also shows the generic something toast.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlaren.R;
import com.zenlaren.activities.ViewDcr;
import com.zenlaren.model.DcrHistoryResponse;
import com.zenlaren.model.Report;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import app.ViewIds;
import app.prefs.PrefsHelper;
import app.util.ToastUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class DcrHistoryCallback implements Callback<DcrHistoryResponse> {

    public final ViewDcr viewDcr;

    public DcrHistoryCallback(ViewDcr viewDcr) {
        this.viewDcr = viewDcr;
    }

    @Override
    public void onResponse(Call<DcrHistoryResponse> call, Response<DcrHistoryResponse> response) {

        // Hidden first in both onResponse and onFailure, so the indicator is cleared whatever the
        // outcome.
        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) viewDcr.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        DcrHistoryResponse obj = response.body();
        if( (obj != null ? obj.getReports() : null) != null) {

            DcrHistoryResponse body = response.body();
            List<Report> reports = body != null ? body.getReports() : null;
            // Reports are appended, not replaced, so entries already in viewDcr.reports remain and
            // the empty check below counts the combined list.
            viewDcr.reports.addAll(reports);

            RecyclerView rvDCRList = (RecyclerView) viewDcr.findCachedView(ViewIds.rvDCRList);
            RecyclerView.Adapter adapter = rvDCRList.getAdapter();
            // When no adapter is set, the data is still added but nothing is redrawn here.
            if(adapter != null){
                adapter.notifyDataSetChanged();
            }

            // The not-found dialog shows only when the reply's list is empty and nothing was kept
            // from before, giving a total size of 0.
            if (viewDcr.reports.size() == 0) {
                SweetAlertDialog dialog = new SweetAlertDialog(viewDcr, SweetAlertDialog.ERROR_TYPE);
                dialog.setTitleText("Oops...");
                dialog.setContentText("No reports found for the selected date");
                dialog.show();
            }else{
                SharedPreferences sharedPreferences = PrefsHelper.getPreferences();

                // The default is false, so the hint appears on every non-empty load until Dont
                // show again stores true.
                boolean expandMsgUnderstood = sharedPreferences.getBoolean("expand_msg_understood", false);

                if(!expandMsgUnderstood){
                    SweetAlertDialog dialog = new SweetAlertDialog(viewDcr, SweetAlertDialog.WARNING_TYPE);
                    dialog.setTitleText("Do you know ?");
                    dialog.setContentText("You can click on the date to see location and remarks");
                    dialog.setConfirmText("Ok");
                    // Ok uses plainListener, which only dismisses, so choosing it keeps the hint
                    // for later loads.
                    dialog.setConfirmClickListener(ExpandMessageListener.plainListener);
                    ExpandMessageListener cancelListener = ExpandMessageListener.acknowledgeListener;
                    dialog.setCancelText("Dont show again");
                    // acknowledgeListener is the only listener in these callbacks that writes
                    // expand_msg_understood; plainListener only dismisses.
                    dialog.setCancelClickListener(cancelListener);
                    dialog.show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<DcrHistoryResponse> call, Throwable t) {

        AVLoadingIndicatorView av_progressbar = (AVLoadingIndicatorView) viewDcr.findCachedView(ViewIds.avProgressbar);
        av_progressbar.setVisibility(View.GONE);

        ToastUtils.showToastResource(viewDcr.getApplicationContext(), 2, R.string.something);
    }
}
