/*
 * Wraps another adapter and places each added header view before its rows, so every inner position
 * is shifted by the header count. Headers get view types counting up from 100000 in the order they
 * were added. getItemViewType turns a header position into its key, and onCreateViewHolder spots a
 * header by looking that type up in mHeaderViews. The inner adapter's range notices are moved down
 * by the header count and passed on, so row animations still line up; moves and whole-set changes
 * become a full refresh.
 */
package com.yang.base.adapter.rvadapter.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adds header views above the rows of the wrapped adapter, each as one full-width row.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header n (counting from 0) gets type 100000 + n; onCreateViewHolder tries the header map
     * first, so an inner view type in this range would be taken for a header.
     */
    private static final int BASE_ITEM_TYPE_HEADER = 100000;

    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 headers, a change to inner rows 0 to 4 is reported as shown rows 2 to 6.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        // The key is the current size plus the base, so the third header added gets 100002;
        // nothing here removes headers, so the keys stay consecutive and keyAt(position) matches
        // the header at that position.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            // keyAt goes by index: position 1 gives the key of the second header added, 100001.
            return mHeaderViews.keyAt(position);
        }
        // The inner adapter sees its own positions: shown row 5 with 2 headers is inner row 3.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = mHeaderViews.get(viewType);
        if (header != null) {
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header views arrive ready-made and are never bound.
        if (isHeaderViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + mInnerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup inner = glm.getSpanSizeLookup();
            // Headers take the whole row; any other position is moved back by the header count
            // before the earlier lookup is asked, since that lookup knows only inner positions.
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderViewPos(position)) {
                        return glm.getSpanCount();
                    }
                    return inner == null ? 1 : inner.getSpanSize(position - getHeadersCount());
                }
            });
        }
    }
}
