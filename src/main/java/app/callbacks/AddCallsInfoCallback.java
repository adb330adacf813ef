/*
 * Fills the last-date and next-date labels of AddCalls from a reply without checking any success
 * code. Each label is set only when its field is non-null. A failed call shows the generic
 * something error twice. Neither method touches a loading indicator.
 */
package app.callbacks;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlaren.R;
import com.zenlaren.activities.AddCalls;
import com.zenlaren.model.DefaultResponse;

import app.ViewIds;
import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public final class AddCallsInfoCallback implements Callback<DefaultResponse> {

    public final AddCalls addCalls;

    public AddCallsInfoCallback(AddCalls addCalls){
        this.addCalls = addCalls;
    }

    @Override
    public void onFailure(Call<DefaultResponse> call, Throwable t) {
        Context context = addCalls.getApplicationContext();
        String errorMessage = addCalls.getString(R.string.something);
        Toasty.error(context, String.valueOf(errorMessage), Toast.LENGTH_LONG, false).show();
        Toasty.error(context, String.valueOf(errorMessage), Toast.LENGTH_LONG, false).show();
    }

    @Override
    public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {

        DefaultResponse body = response.body();

        // The body's message field, not a date field, feeds tvLastDate here; a null body or
        // message leaves the label unchanged.
        if( (body != null ? body.getMessage() : null) != null) {
            TextView tvLastDate = (TextView) addCalls.findCachedView(ViewIds.tvLastDate);
            tvLastDate.setText(response.body() != null ? response.body().getMessage() : null);
        }

        // This is checked separately from the message, so a reply can update either label on its
        // own.
        if( (body != null ? body.getNext_date() : null) != null) {
            TextView tvNextDate = (TextView) addCalls.findCachedView(ViewIds.tvDate);
            String nextDate = response.body() != null ? response.body().getNext_date() : null;
            tvNextDate.setText(nextDate);
        }
    }
}
