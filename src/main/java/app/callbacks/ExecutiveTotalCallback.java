package app.callbacks;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.model.ViewSecondaryResponse;

import app.ViewIds;
import i.m.b.c_2;
import n.e0;

/**
 * Shows the total from a ViewSecondaryResponse in ExecutiveArea's tvSecondary by animating up to
 * it.
 */
public final class ExecutiveTotalCallback implements n.f_2<ViewSecondaryResponse> {

    public final ExecutiveArea activity;

    public ExecutiveTotalCallback(ExecutiveArea activity) {
        this.activity = activity;
    }

    @Override
    public void a(n.d_2<ViewSecondaryResponse> call, Throwable t) {
        // Failure changes nothing on screen; these checks are the whole handler.
        if (call == null) {
            c_2.e("call");
            throw null;
        }

        if (t == null) {
            c_2.e("t");
            throw null;
        }
    }

    @Override
    public void b(n.d_2<ViewSecondaryResponse> call,
                  e0<ViewSecondaryResponse> response) {
        if (call == null) {
            c_2.e("call");
            throw null;
        }

        if (response == null) {
            c_2.e("response");
            throw null;
        }

        ViewSecondaryResponse body = response.b;
        Integer num;
        // Integer.valueOf never returns null, so this only tests that the body is present.
        if ((body != null ? Integer.valueOf(body.getTotal()) : null) != null) {
            ExecutiveArea executiveArea = activity;
            ViewSecondaryResponse body2 = response.b;
            if (body2 != null) {
                num = body2.getTotal();
            } else {
                num = null;
            }
            if (num == null) {
                c_2.d();
                throw null;
            }
            int total = num;
            TextView textView =
                (TextView) activity.findCachedView(ViewIds.tvSecondary);
            c_2.b(textView, "tvSecondary");

            // Values run from 0 to total over 1000 ms, each handed to AmountAnimationListener. For
            // total 250 that is 0 to 250 within one second, and a total of 0 yields only 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, total);
            c_2.b(valueAnimator, "valueAnimator");
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(
                new AmountAnimationListener(executiveArea, textView)
            );
            valueAnimator.start();
        }
    }
}
