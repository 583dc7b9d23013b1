/*
 * Splits list rows between two caller-supplied layouts by each item's style mode. "typeTwoLayout"
 * goes to the second layout and convertTwo, while "typeOneLayout", an empty mode or a null one
 * goes to the first layout and convertOne. Both delegates are registered in the constructor before
 * stable ids are switched on, and each row's id is its position. Subclasses write only the two
 * binding methods.
 */
package com.torvelio.yijiawang.adapter;

import android.content.Context;

import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ItemViewDelegate;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple Item Type添加
 */
public abstract class MessageAdapter<T extends ViewTypeModel> extends MultiItemTypeAdapter<T> {
    private Context mContext;
    private int mTypeOneLayout;

    private int mTypeTwoLayout;


    private List<T> mList;

    public MessageAdapter(Context context, List<T> list, int type_one_layout, int type_two_layout) {
        super(context, list);
        mTypeOneLayout = type_one_layout;
        mTypeTwoLayout = type_two_layout;
        mContext = context;
        mList = new ArrayList<>();
        if (list != null)
            mList.addAll(list);

        //在这里注册 ItemViewDelegate
        addDelegate();
        super.setHasStableIds(true);
    }

    private void addDelegate() {
        //正常样式
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeOneLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // The first layout is the default: an item whose mode was never set returns ""
                // from getStyleMode and matches here, so only an explicit "typeTwoLayout" selects
                // the other layout. Any other text matches neither delegate.
                return "typeOneLayout".equals(item.getStyleMode()) || "".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                MessageAdapter.this.convertOne(holder, item, position);
            }
        });
        //第二种样式
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeTwoLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return "typeTwoLayout".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                MessageAdapter.this.convertTwo(holder, item, position);
            }
        });

    }

    public abstract void convertOne(ViewHolder holder, T s, final int position);

    public abstract void convertTwo(ViewHolder holder, T s, final int position);

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so the row at index 5 reports id 5.
        return position;
    }


}
