// Stand-in for AndroidX RecyclerView; a linear list that builds one row per item on setAdapter and on every notify.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out all rows at once in a plain LinearLayout, with no scrolling or view recycling;
 * setHasFixedSize and setItemAnimator only store their argument.
 */
public class RecyclerView extends LinearLayout {
    public static final int VERTICAL = 1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private boolean hasFixedSize;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        this.hasFixedSize = hasFixedSize;
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    /** Rows are laid out in the manager's orientation. */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof LinearLayoutManager) setOrientation(((LinearLayoutManager) layoutManager).getOrientation());
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observable.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.observable.views.add(this);
        rebuild();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void rebuild() {
        removeAllViews();
        Adapter a = adapter;
        if (a == null) return;
        for (int i = 0, n = a.getItemCount(); i < n; i++) {
            // Makes a new holder for every position on each rebuild, unlike AndroidX, which reuses
            // holders and binds only rows on screen.
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    /** The adapter's observers: the lists showing it. */
    static final class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        /** Every list showing the adapter builds its rows again. */
        void notifyChanged() {
            for (RecyclerView view : new ArrayList<>(views)) view.rebuild();
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }
}
