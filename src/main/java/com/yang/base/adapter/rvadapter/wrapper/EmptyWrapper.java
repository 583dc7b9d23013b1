/*
 * Wraps another RecyclerView adapter and swaps its rows for one row holding an empty view when an
 * empty view has been set and the inner adapter has no rows. In every other case each call passes
 * to the inner adapter with positions unchanged. Every method checks isEmpty afresh, so the count,
 * view type, binding and grid span agree at each moment. Each change the inner adapter reports
 * becomes a full refresh, because moving between the one empty row and the inner rows changes the
 * count in a way a range notice can't describe.
 */
package com.yang.base.adapter.rvadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the empty view as the single row while the wrapped adapter has no rows.
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A view type only this wrapper returns; when onCreateViewHolder gets it, it builds a holder
     * around mEmptyView instead of asking the inner adapter.
     */
    private static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mEmptyView;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // Ranges are not passed on as ranges: inserting 3 rows into an empty inner adapter turns 1
        // shown row into 3, which no single insert of 3 describes, so each case asks for a full
        // refresh.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Passing null turns the empty row off; the refresh lets the count switch at once between 1
     * and the inner count.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    private boolean isEmpty() {
        // Both tests are needed: with no empty view, an empty inner adapter just shows 0 rows.
        return mEmptyView != null && mInnerAdapter.getItemCount() == 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY && mEmptyView != null) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the
            // empty view needs no binding, which is why onBindViewHolder returns early.
            return new RecyclerView.ViewHolder(mEmptyView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        return mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup inner = glm.getSpanSizeLookup();
            // The lookup already set on the layout manager is kept and asked about real rows, so
            // the empty row spans every column while inner span rules still hold; with no earlier
            // lookup each row takes one span.
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isEmpty()) {
                        return glm.getSpanCount();
                    }
                    return inner == null ? 1 : inner.getSpanSize(position);
                }
            });
        }
    }
}
