/*
 * Reports the outcome of a ViewSecondary request as a toast after hiding the progress indicator. A
 * failure shows the R.string.something resource through ToastUtils. A response shows the body's
 * message, styled as success or error by the body's success code.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.zenlaren.R;
import com.zenlaren.activities.ViewSecondary;
import com.zenlaren.model.DefaultResponse;
import com.wang.avi.AVLoadingIndicatorView;

import es.dmoral.toasty.Toasty;

import app.ViewIds;
import app.util.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewSecondaryMessageCallback implements
    Callback<DefaultResponse> {
    public final ViewSecondary activity;

    public ViewSecondaryMessageCallback(ViewSecondary activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);

        // Shown for network or conversion failures, which never reach onResponse.
        ToastUtils.showToastResource(activity, 2, R.string.something);
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);

        DefaultResponse body = response.body();
        // Retrofit leaves body() null for a non-2xx response, so such a response, like a body
        // without a message, reaches throwNpe below.
        String msg = body != null ? body.getMessage() : null;

        if (msg == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // msg is non-null after the check above, so its check cannot fire; the context check fails
        // only if the callback was built with a null activity.
        Intrinsics.checkParameterIsNotNull(activity, "context");
        Intrinsics.checkParameterIsNotNull(msg, "msg");

        // success 1 shows the message as a success, any other code as an error.
        if (body.getSuccess() == 1) Toasty.success(activity, msg, Toast.LENGTH_LONG, false).show();
        else Toasty.error(activity, msg, Toast.LENGTH_LONG, false).show();
    }
}
