// Stand-in for the support library's RecyclerView (AAR only, not usable here): a plain ScrollView that lays out every item; no recycling or animation.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** A vertical list (or grid of {@link GridLayoutManager#getSpanCount()} columns) of every adapter item. */
public class RecyclerView extends ScrollView {
    final LinearLayout rows;
    final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // Every item view sits in this one LinearLayout, or in horizontal row layouts inside it,
        // so getChildAt(0) returns this container. In the real RecyclerView the children are the
        // visible item views themselves.
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Every item is laid out anyway; nothing to optimise. */
    public void setHasFixedSize(boolean hasFixedSize) { }

    public void setLayoutManager(LayoutManager manager) {
        if (layoutManager != null) layoutManager.owner = null;
        layoutManager = manager;
        if (manager != null) manager.owner = this;
        rebuild();
    }

    public LayoutManager getLayoutManager() { return layoutManager; }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null && adapter.owner == this) adapter.owner = null;
        adapter = newAdapter;
        if (newAdapter != null) newAdapter.owner = this;
        rebuild();
    }

    public Adapter getAdapter() { return adapter; }

    /** Adds an item decoration (its offsets become margins of each cell). */
    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    /** Adds a scroll listener. */
    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    /** Scrolls so the row holding position is at the top (0 = top). */
    public void scrollToPosition(int position) {
        final int row = Math.max(0, position) / spanCount();
        Runnable scroll = new Runnable() {
            @Override
            public void run() {
                scrollTo(0, row < rows.getChildCount() ? rows.getTop() + rows.getChildAt(row).getTop() : 0);
            }
        };
        scroll.run();
        if (row > 0 && (getHeight() == 0 || rows.isLayoutRequested())) post(scroll);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // Each scroll, including a plain scrollTo, reports onScrolled and then idle state 0 at
        // once. The real RecyclerView ignores scrollTo with a warning and passes through dragging
        // and settling states.
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, x - oldX, y - oldY);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, 0);
    }

    int itemCount() { return holders.size(); }
    LinearLayout rows() { return rows; }

    int spanCount() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount()) : 1;
    }

    /** Same count: re-binds the existing holders; otherwise rebuilds. */
    @SuppressWarnings("unchecked")
    private void dataChanged() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0 || count != holders.size()) rebuild();
        else for (ViewHolder holder : holders) adapter.onBindViewHolder(holder, holder.position);
    }

    @SuppressWarnings("unchecked")
    private void itemChanged(int position) {
        if (position >= 0 && position < holders.size()) adapter.onBindViewHolder(holders.get(position), position);
        else rebuild();
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        rows.removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        int span = spanCount();
        LinearLayout row = null;
        Rect offsets = new Rect();
        for (int i = 0; i < count; i++) {
            // A holder is created and bound for every item up front, always with view type 0. The
            // real RecyclerView creates holders only for visible items, by getItemViewType, and
            // reuses them.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = i;
            holders.add(holder);
            View item = holder.itemView;
            if (item.getParent() instanceof ViewGroup) ((ViewGroup) item.getParent()).removeView(item);
            offsets = offsetsFor(i);
            ViewGroup.LayoutParams lp = item.getLayoutParams();
            if (span == 1) {
                rows.addView(item, cell(lp == null ? LayoutParams.MATCH_PARENT : lp.width, lp, 0f, offsets));
            } else {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                row.addView(item, cell(0, lp, 1f, offsets));
            }
            adapter.onBindViewHolder(holder, i);
        }
        for (int i = count; span > 1 && i % span != 0; i++) row.addView(new View(getContext()), cell(0, null, 1f, offsets));
    }

    private Rect offsetsFor(int position) {
        Rect total = new Rect(), one = new Rect();
        for (ItemDecoration decoration : decorations) {
            one.setEmpty();
            decoration.getItemOffsets(one, position, this);
            total.set(total.left + one.left, total.top + one.top, total.right + one.right, total.bottom + one.bottom);
        }
        return total;
    }

    private static LinearLayout.LayoutParams cell(int width, ViewGroup.LayoutParams from, float weight, Rect offsets) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, from == null ? LayoutParams.WRAP_CONTENT : from.height, weight);
        if (from instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) from;
            lp.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        lp.setMargins(lp.leftMargin + offsets.left, lp.topMargin + offsets.top, lp.rightMargin + offsets.right, lp.bottomMargin + offsets.bottom);
        return lp;
    }

    public static abstract class Adapter<VH extends ViewHolder> {
        private RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();
        public final void notifyDataSetChanged() { if (owner != null) owner.dataChanged(); }
        public final void notifyItemChanged(int position) { if (owner != null) owner.itemChanged(position); }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    /** Spacing around items. */
    public static abstract class ItemDecoration {
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) { outRect.set(0, 0, 0, 0); }
    }

    public static abstract class LayoutManager { RecyclerView owner; }

    /** Scroll listener; scroll state 0 is idle. */
    public static abstract class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }
    }
}
