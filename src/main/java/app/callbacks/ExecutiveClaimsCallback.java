/*
 * Hides the ExecutiveArea progress indicator when a claims request ends either way. On a response
 * carrying a claim list, it appends those claims to the activity's claims list and has the expense
 * adapter redraw. The adapter must be set on the activity before a response arrives.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlaren.activities.ExecutiveArea;
import com.zenlaren.model.Claim;
import com.zenlaren.model.UnclaimedExpenses;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExecutiveClaimsCallback implements Callback<UnclaimedExpenses> {

    public final ExecutiveArea activity;

    public ExecutiveClaimsCallback(ExecutiveArea activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UnclaimedExpenses> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");

        AVLoadingIndicatorView avProgressbar =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avProgressbar, "avProgressbar");
        // Done first, so the indicator hides even when the body or its claims turn out null.
        avProgressbar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<UnclaimedExpenses> call, Response<UnclaimedExpenses> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        AVLoadingIndicatorView avProgressbar =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avProgressbar, "avProgressbar");
        avProgressbar.setVisibility(View.GONE);
        UnclaimedExpenses body = response.body();
        // A null body or claim list leaves the list untouched; an empty list still triggers a
        // redraw.
        if ((body != null ? body.getClaims() : null) != null) {
            Log.e("Claim", "Available");
            List<Claim> list = activity.claims;
            List<Claim> claims = body != null ? body.getClaims() : null;
            // throwNpe raises a NullPointerException if the second getClaims() read is null; the
            // throw null after it is never reached.
            if (claims == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Appends rather than replaces: two responses of 3 claims each leave 6 entries.
            list.addAll(claims);
            Log.e("Claim", "" + activity.claims.size());
            RecyclerView.Adapter expenseAdapter = activity.expenseAdapter;
            if (expenseAdapter != null) {
                expenseAdapter.notifyDataSetChanged();
            } else {
                // Raised after the claims were already added, so the list grows even when this
                // throws.
                Intrinsics.throwUninitializedPropertyAccessException("expenseAdapter");
                throw null;
            }
        }
    }
}
