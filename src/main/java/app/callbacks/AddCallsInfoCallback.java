package app.callbacks;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlaren.R;
import com.zenlaren.activities.AddCalls;
import com.zenlaren.model.DefaultResponse;

import app.ViewIds;
import f.a.a.e_2;
import n.d_2;
import n.e0;
import n.f_2;

/**
 * Fills the date labels on AddCalls; unlike the submit callbacks, neither path touches the
 * progress indicator.
 */
public final class AddCallsInfoCallback implements f_2<DefaultResponse> {

    public final AddCalls addCalls;

    public AddCallsInfoCallback(AddCalls addCalls){
        this.addCalls = addCalls;
    }

    @Override
    public void a(d_2<DefaultResponse> call, Throwable t) {
        // On a Throwable only the generic text is shown and both labels keep their values.
        Context context = addCalls.getApplicationContext();
        String errorMessage = addCalls.getString(R.string.something);
        e_2.b(context, String.valueOf(errorMessage), Toast.LENGTH_LONG, false).show();
        e_2.b(context, String.valueOf(errorMessage), Toast.LENGTH_LONG, false).show();
    }

    @Override
    public void b(d_2<DefaultResponse> call, e0<DefaultResponse> response) {

        DefaultResponse obj = response.b;

        // Here the message field fills tvLastDate; each label changes only when its own field is
        // non-null, otherwise it keeps its previous text.
        if( (obj != null ? obj.getMessage() : null) != null) {
            TextView tvLastDate = (TextView) addCalls.findCachedView(ViewIds.tvLastDate);
            tvLastDate.setText(response.b != null ? response.b.getMessage() : null);
        }

        DefaultResponse obj2 = response.b;
        if( (obj2 != null ? obj2.getNext_date() : null) != null) {
            TextView tvNextDate = (TextView) addCalls.findCachedView(ViewIds.tvDate);
            String nextDate = response.b != null ? response.b.getNext_date() : null;
            tvNextDate.setText(nextDate);
        }
    }
}
