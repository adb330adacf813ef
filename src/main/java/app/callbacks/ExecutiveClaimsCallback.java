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
import i.m.b.c_2;
import n.e0;

/**
 * Fills ExecutiveArea.claims from an unclaimed-expenses response and refreshes its expenseAdapter.
 */
public final class ExecutiveClaimsCallback implements n.f_2<UnclaimedExpenses> {

    public final ExecutiveArea activity;

    public ExecutiveClaimsCallback(ExecutiveArea activity) {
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

        // On failure the indicator is hidden and the claims and adapter are left as they were.
        AVLoadingIndicatorView avProgressbar =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        c_2.b(avProgressbar, "avProgressbar");
        avProgressbar.setVisibility(View.GONE);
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

        // The indicator is hidden before the body is read, so it goes away even when the body or
        // its claims are null.
        AVLoadingIndicatorView avProgressbar =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        c_2.b(avProgressbar, "avProgressbar");
        avProgressbar.setVisibility(View.GONE);
        UnclaimedExpenses body = response.b;
        if ((body != null ? body.getClaims() : null) != null) {
            Log.e("Claim", "Available");
            // Claims are appended to what the list already holds. Nothing here clears it, so each
            // successful response adds its items.
            List<Claim> list = activity.claims;
            UnclaimedExpenses body2 = response.b;
            List<Claim> claims = body2 != null ? body2.getClaims() : null;
            if (claims == null) {
                c_2.d();
                throw null;
            }
            list.addAll(claims);
            Log.e("Claim", "" + activity.claims.size());
            RecyclerView.Adapter expenseAdapter = activity.expenseAdapter;
            // An unset adapter throws instead of skipping the refresh, after the claims were
            // already added.
            if (expenseAdapter != null) {
                expenseAdapter.a_6.b();
            } else {
                c_2.f("expenseAdapter");
                throw null;
            }
        }
    }
}
