package app.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlaren.R;
import com.zenlaren.activities.ViewSecondary;
import com.zenlaren.model.Sale;
import com.zenlaren.model.ViewSecondaryResponse;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import app.ViewIds;
import app.util.ToastUtils;
import i.m.b.c_2;
import n.e0;

/**
 * Replaces ViewSecondary.sales with the sales from a response and refreshes the adapter of
 * rvSecondaryList.
 */
public final class ViewSecondarySalesCallback
    implements n.f_2<ViewSecondaryResponse> {
    public final ViewSecondary activity;

    public ViewSecondarySalesCallback(ViewSecondary activity) {
        this.activity = activity;
    }

    @Override
    public void a(n.d_2<ViewSecondaryResponse> call, Throwable t) {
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
        // Failure hides the indicator and shows R.string.something; the sales list keeps its old
        // contents.
        ToastUtils.showToastResource(activity, 2, R.string.something);
    }

    @Override
    public void b(n.d_2<ViewSecondaryResponse> call, e0<ViewSecondaryResponse> response) {
        if (call == null) {
            c_2.e("call");
            throw null;
        }

        if (response == null) {
            c_2.e("response");
            throw null;
        }

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        c_2.b(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);
        ViewSecondaryResponse body = response.b;
        // A null body or null sales leaves the current list as it is rather than emptying it.
        if ((body != null ? body.getSales() : null) != null) {
            // The list is cleared before addAll, so it holds this response's sales only, and an
            // empty sales list leaves it empty.
            activity.sales.clear();
            List<Sale> list = activity.sales;
            ViewSecondaryResponse body2 = response.b;
            List<Sale> sales = body2 != null ? body2.getSales() : null;
            if (sales == null) {
                c_2.d();
                throw null;
            }

            list.addAll(sales);
            RecyclerView recyclerView =
                (RecyclerView) activity.findCachedView(ViewIds.rvSecondaryList);
            c_2.b(recyclerView, "rvSecondaryList");
            // With no adapter attached there is no refresh and no error, unlike the expense
            // callbacks.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.a_6.b();
            }
        }
    }
}
