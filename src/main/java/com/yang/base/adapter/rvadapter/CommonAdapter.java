/*
 * Turns MultiItemTypeAdapter into a single-type adapter by registering one delegate that accepts
 * every item. All rows therefore share one layout and view type key 0, and binding is passed to
 * the subclass's convert.
 */
package com.yang.base.adapter.rvadapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.yang.base.adapter.rvadapter.delegate.ItemViewDelegate;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;

import java.util.List;

/**
 * RecyclerView adapter with one row layout, bound through convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, List<T> datas, @LayoutRes final int layoutId) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Because this delegate is registered first and accepts everything, any delegate
                // added later is never chosen.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    public abstract void convert(ViewHolder holder, T item, int position);
}
