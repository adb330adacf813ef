/*
 * Hides the ViewExpenses progress indicator when an expense request completes or fails. On a
 * response carrying a claim list, it adds those claims to the activity's claims list, then tells
 * expenseAdapter to redraw. No message is shown on failure; only the indicator changes.
 */
package app.callbacks;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlaren.activities.ViewExpenses;
import com.zenlaren.model.Claim;
import com.zenlaren.model.UnclaimedExpenses;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import app.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewExpensesCallback implements Callback<UnclaimedExpenses> {

    /**
     * Owns the claims list and adapter this callback mutates, so expenseAdapter must be assigned
     * before a response can arrive.
     */
    public final ViewExpenses activity;

    public ViewExpensesCallback(ViewExpenses activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<UnclaimedExpenses> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<UnclaimedExpenses> call, Response<UnclaimedExpenses> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);
        UnclaimedExpenses body = response.body();
        // Only a body with a non-null claim list reaches the update; otherwise the list stays as
        // it was.
        if ((body != null ? body.getClaims() : null) != null) {
            Log.e("Claim", "Available");
            List<Claim> list = activity.claims;
            List<Claim> claims =
                body != null ? body.getClaims() : null;
            // Reached only if the second getClaims() call yields null; throwNpe throws, so the
            // throw null after it never executes.
            if (claims == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Existing entries stay: 5 loaded plus 2 received leave 7.
            list.addAll(claims);
            Log.e("Claim", "" + activity.claims.size());
            RecyclerView.Adapter expenseAdapter = activity.expenseAdapter;
            if (expenseAdapter != null) {
                expenseAdapter.notifyDataSetChanged();
            } else {
                // Throws after addAll, so the new claims stay in the list even though no redraw
                // happens.
                Intrinsics.throwUninitializedPropertyAccessException("expenseAdapter");
                throw null;
            }
        }
    }
}
