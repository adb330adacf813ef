/*
 * Animates the tvSecondary text from 0 up to the total in an ExecutiveArea response over one
 * second. Each frame goes to an AmountAnimationListener built with the activity and that view. A
 * failed call changes nothing on screen.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.model.ViewSecondaryResponse;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExecutiveTotalCallback implements Callback<ViewSecondaryResponse> {

    public final ExecutiveArea activity;

    public ExecutiveTotalCallback(ExecutiveArea activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ViewSecondaryResponse> call, Throwable t) {
        // Failure is ignored, and the text view keeps whatever it showed before.
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
    }

    @Override
    public void onResponse(Call<ViewSecondaryResponse> call,
                           Response<ViewSecondaryResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        ViewSecondaryResponse body = response.body();
        Integer num;
        // Integer.valueOf never yields null, so only a null body skips the animation; a total of 0
        // still runs, from 0 to 0.
        if ((body != null ? Integer.valueOf(body.getTotal()) : null) != null) {
            if (body != null) {
                num = body.getTotal();
            } else {
                num = null;
            }
            if (num == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            int total = num;
            TextView textView =
                (TextView) activity.findCachedView(ViewIds.tvSecondary);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvSecondary");

            // For a total of 250 the values climb from 0 to 250 across 1000 ms; a negative total
            // counts down from 0.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, total);
            Intrinsics.checkExpressionValueIsNotNull(valueAnimator, "valueAnimator");
            valueAnimator.setDuration(1000);
            valueAnimator.addUpdateListener(
                new AmountAnimationListener(activity, textView)
            );
            valueAnimator.start();
        }
    }
}
