/*
 * Adapts a list to RecyclerView rows of several kinds. Delegates are registered in order, and each
 * one's view type key is its registration index. getItemViewType returns the key of the first
 * delegate that accepts the item, onCreateViewHolder inflates that delegate's layout, and
 * onBindViewHolder reaches the same delegate again through the holder's view type. Click and
 * long-click listeners are set once per holder and work out its list index only when they fire.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.adapter.rvadapter.delegate.ItemViewDelegate;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;
import com.yang.base.adapter.rvadapter.wrapper.HeaderAndFooterWrapper;

import java.util.List;

/**
 * RecyclerView adapter with several row types: each item takes the first delegate that accepts it.
 * Fields are private so that unqualified names in anonymous subclasses still reach the enclosing
 * Activity or Fragment.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context mAdapterContext;
    private List<T> mAdapterDatas;
    /**
     * Keys 0, 1, 2... in the order delegates were added; that order is also the matching priority.
     */
    private SparseArray<ItemViewDelegate<T>> mDelegates = new SparseArray<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mAdapterContext = context;
        this.mAdapterDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        // The key is the current size, so keys stay dense as long as delegates are only ever
        // added.
        mDelegates.put(mDelegates.size(), delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mAdapterDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.valueAt(i).isForViewType(item, position)) {
                return mDelegates.keyAt(i);
            }
        }
        // Every item must be accepted by some delegate, or this throws during layout.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a key that getItemViewType produced, so a registered delegate is found.
        ItemViewDelegate<T> delegate = mDelegates.get(viewType);
        ViewHolder holder = ViewHolder.createViewHolder(mAdapterContext, parent, delegate.getItemViewLayoutId());
        bindItemListeners(parent, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mAdapterDatas.get(position);
        // Binds through the delegate that built this holder's layout, found by its view type
        // rather than by matching the item again.
        mDelegates.get(holder.getItemViewType()).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mAdapterDatas == null ? 0 : mAdapterDatas.size();
    }

    private void bindItemListeners(final ViewGroup parent, final ViewHolder holder) {
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, because a recycled holder shows different positions over its
                // life and earlier rows may have been added or removed.
                int position = listPosition(parent, holder);
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, holder, position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = listPosition(parent, holder);
                if (mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION) {
                    return mOnItemLongClickListener.onItemLongClick(v, holder, position);
                }
                // Not consumed when no listener is set or the row has no valid index, so the long
                // press goes on to normal handling.
                return false;
            }
        });
    }

    /**
     * The index into this adapter's list; header rows of a HeaderAndFooterWrapper are not counted.
     */
    private int listPosition(ViewGroup parent, ViewHolder holder) {
        // Example: with 2 header rows, adapter position 5 becomes list index 3. A position before
        // the list (1 - 2 = -1) or past its end gives NO_POSITION, so listeners only ever see real
        // list indexes.
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && parent instanceof RecyclerView
                && ((RecyclerView) parent).getAdapter() instanceof HeaderAndFooterWrapper) {
            position -= ((HeaderAndFooterWrapper) ((RecyclerView) parent).getAdapter()).getHeadersCount();
        }
        if (position < 0 || position >= getItemCount()) {
            return RecyclerView.NO_POSITION;
        }
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
