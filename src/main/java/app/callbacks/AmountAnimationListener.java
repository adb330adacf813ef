/*
 * On each ValueAnimator frame, writes the animated value into a TextView, formatted by the default
 * locale's NumberFormat.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.zenlaren.activities.ExecutiveArea;

import java.text.NumberFormat;

public final class AmountAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final ExecutiveArea executiveArea;
    public final TextView amountView;

    public AmountAnimationListener(ExecutiveArea executiveArea, TextView amountView) {
        this.executiveArea = executiveArea;
        this.amountView = amountView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // Show the animated amount with locale grouping separators
        String amountToConvert = it.getAnimatedValue().toString();
        // The value is parsed from its string form, so it must be an integer; a float value such
        // as 1.5 would throw NumberFormatException. For example, 125000 shows as 125,000 in an
        // English locale.
        amountView.setText(NumberFormat.getInstance().format(Integer.valueOf(Integer.parseInt(amountToConvert))));
    }
}
