/*
 * Adapts a list to ListView rows that all share one layout. getView reuses or inflates a row
 * through BaseViewHolder, then passes it with the item to the subclass's convert to fill in.
 */
package com.yang.base.adapter.baseadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yang.base.adapter.baseadapter.delegate.BaseViewHolder;

import java.util.List;

/**
 * ListView adapter with one row layout; the list is kept by reference.
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    private Context mAdapterContext;
    private List<T> mAdapterDatas;
    private int mAdapterLayoutId;

    public BaseCommonAdapter(Context context, List<T> datas, @LayoutRes int layoutId) {
        this.mAdapterContext = context;
        this.mAdapterDatas = datas;
        this.mAdapterLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return mAdapterDatas == null ? 0 : mAdapterDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mAdapterDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = BaseViewHolder.get(mAdapterContext, convertView, parent, mAdapterLayoutId);
        // convert runs for every shown row, recycled ones included, so it must set every view it
        // uses, not only those that differ from the layout's defaults.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(BaseViewHolder holder, T item, int position);
}
