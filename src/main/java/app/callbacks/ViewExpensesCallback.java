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
import i.m.b.c_2;
import n.e0;

/**
 * Fills ViewExpenses.claims from an unclaimed-expenses response and refreshes its expenseAdapter,
 * in the same way as ExecutiveClaimsCallback.
 */
public final class ViewExpensesCallback implements n.f_2<UnclaimedExpenses> {

    public final ViewExpenses activity;

    public ViewExpensesCallback(ViewExpenses activity) {
        this.activity = activity;
    }

    @Override
    public void a(n.d_2<UnclaimedExpenses> call, Throwable t) {
        if (call == null) {
            c_2.e("call");
            throw null;
        }

        if (t == null) {
            c_2.e("t");
            throw null;
        }

        // On failure only the loading indicator changes; the list keeps its contents.
        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity._$_findCachedViewById(ViewIds.avProgressbar);
        c_2.b(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void b(n.d_2<UnclaimedExpenses> call, e0<UnclaimedExpenses> response) {
        if (call == null) {
            c_2.e("call");
            throw null;
        }

        if (response == null) {
            c_2.e("response");
            throw null;
        }

        // This is hidden first, so a null body or a body without claims still clears the indicator
        // and leaves the list untouched.
        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity._$_findCachedViewById(ViewIds.avProgressbar);
        c_2.b(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);
        UnclaimedExpenses body = response.b;
        if ((body != null ? body.getClaims() : null) != null) {
            Log.e("Claim", "Available");
            // addAll appends and the list is never cleared here, so repeated responses accumulate.
            List<Claim> list = activity.claims;
            UnclaimedExpenses unclaimedExpenses = response.b;
            List<Claim> claims =
                unclaimedExpenses != null ? unclaimedExpenses.getClaims() : null;
            if (claims == null) {
                c_2.d();
                throw null;
            }
            list.addAll(claims);
            Log.e("Claim", "" + activity.claims.size());
            RecyclerView.Adapter expenseAdapter = activity.expenseAdapter;
            // A null adapter throws rather than being skipped, and by then the claims are already
            // in the list.
            if (expenseAdapter != null) {
                expenseAdapter.a_6.b();
            } else {
                c_2.f("expenseAdapter");
                throw null;
            }
        }
    }
}
