package app.callbacks;

import android.content.Context;
import android.view.View;

import com.zenlaren.R;
import com.zenlaren.activities.ViewSecondary;
import com.zenlaren.model.DefaultResponse;
import com.wang.avi.AVLoadingIndicatorView;

import app.ViewIds;
import app.util.ToastUtils;
import i.m.b.c_2;
import n.e0;

/**
 * Shows the message of a DefaultResponse for ViewSecondary and hides the loading indicator on both
 * outcomes.
 */
public final class ViewSecondaryMessageCallback implements
    n.f_2<DefaultResponse> {
    public final ViewSecondary activity;

    public ViewSecondaryMessageCallback(ViewSecondary activity) {
        this.activity = activity;
    }

    @Override
    public void a(n.d_2<DefaultResponse> call, Throwable t) {
        if (call == null) {
            c_2.e("call");
            throw null;
        }

        if (t == null) {
            c_2.e("t");
            throw null;
        }

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        c_2.b(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);

        // Failure shows the fixed R.string.something text and nothing taken from t.
        ToastUtils.showToastResource(activity, 2, R.string.something);
    }

    @Override
    public void b(n.d_2<DefaultResponse> call, e0<DefaultResponse> response) {
        if (call == null) {
            c_2.e("call");
            throw null;
        }

        if (response == null) {
            c_2.e("response");
            throw null;
        }

        // The indicator is hidden before the message is read, so it is gone even when the branch
        // below throws.
        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        c_2.b(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);

        ViewSecondary context = activity;
        Context context2 = context;
        DefaultResponse body = response.b;
        String msg = body != null ? body.getMessage() : null;

        // A null body and a body without a message both end in a thrown exception here, before any
        // toast is shown.
        if (msg == null) {
            c_2.d();
            throw null;
        }

        if (context2 == null) {
            c_2.e("context");
            throw null;
        }
        if (msg == null) {
            c_2.e("msg");
            throw null;
        }

        // success 1 shows the message as a success, any other code as an error.
        if (body.getSuccess() == 1) f.a.a.e_2.d(context2, msg, 1, false).show();
        else f.a.a.e_2.b(context2, msg, 1, false).show();
    }
}
