/*
 * Refreshes the ViewSecondary sales list from a response and hides the progress indicator either
 * way. On failure it shows the R.string.something toast. On a response carrying sales, it replaces
 * the activity's sales with them and notifies the adapter attached to rvSecondaryList.
 */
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
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ViewSecondarySalesCallback
    implements Callback<ViewSecondaryResponse> {
    public final ViewSecondary activity;

    public ViewSecondarySalesCallback(ViewSecondary activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<ViewSecondaryResponse> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);
        // Failure leaves the earlier sales in place and only adds the toast.
        ToastUtils.showToastResource(activity, 2, R.string.something);
    }

    @Override
    public void onResponse(Call<ViewSecondaryResponse> call, Response<ViewSecondaryResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");

        AVLoadingIndicatorView avLoadingIndicatorView =
            (AVLoadingIndicatorView) activity.findCachedView(ViewIds.avProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(avLoadingIndicatorView, "avProgressbar");
        avLoadingIndicatorView.setVisibility(View.GONE);
        ViewSecondaryResponse body = response.body();
        // A null body or null sales list keeps the previous sales on screen, unchanged.
        if ((body != null ? body.getSales() : null) != null) {
            // Cleared before the add, so the list holds only the latest response: 4 shown and 2
            // received leave 2.
            activity.sales.clear();
            List<Sale> list = activity.sales;
            List<Sale> sales = body != null ? body.getSales() : null;
            // Only a null from the second getSales() read lands here; throwNpe throws, and the
            // throw null is never reached.
            if (sales == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            list.addAll(sales);
            RecyclerView recyclerView =
                (RecyclerView) activity.findCachedView(ViewIds.rvSecondaryList);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvSecondaryList");
            // The adapter is read from the view rather than the activity. When none is attached,
            // the sales still change but nothing redraws, and no exception follows.
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
