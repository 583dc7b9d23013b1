/*
 * Lays out a list with four row kinds picked from each item's style mode. "gridItem" rows use the
 * caller's grid layout and companyConvert, and "listItem" rows use the caller's list layout and
 * houseConvert. "date" rows use a fixed date layout and dateConvert, and "theEnd" rows use a fixed
 * end layout with nothing bound. All four delegates are registered in the constructor before
 * stable ids are turned on, and ids are positions. No delegate accepts an empty mode, so an item
 * whose mode was never set matches none of them.
 */
package com.torvelio.yijiawang.adapter;

import android.content.Context;

import com.torvelio.yijiawang.R;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ItemViewDelegate;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple Item Type添加
 */
public abstract class MyCollectionAdapter<T extends ViewTypeModel> extends MultiItemTypeAdapter<T> {
    private Context mContext;
    private int mTypeGridLayout;
    private int mTypeListLayout;

    /**
     * The end-marker and date layouts are fixed resources; only the grid and list layouts come
     * from the constructor.
     */
    private int mTypeTheEndLayout = R.layout.item_the_end_layout;
    private int mTypeDateLayout = R.layout.item_date_layout;

    private List<T> mList;

    /**
     * type_grid_layout is used for "gridItem" rows and type_list_layout for "listItem" rows.
     */
    public MyCollectionAdapter(Context context, List<T> list, int type_grid_layout, int type_list_layout) {
        super(context, list);
        mTypeGridLayout = type_grid_layout;
        mTypeListLayout = type_list_layout;

        mContext = context;
        mList = new ArrayList<>();
        if (list != null)
            mList.addAll(list);

        //在这里注册 ItemViewDelegate
        addDelegate();
        super.setHasStableIds(true);
    }

    private void addDelegate() {
        //企业
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeGridLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Mode matching is exact and case-sensitive, so "GridItem" would match no
                // delegate.
                return "gridItem".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                MyCollectionAdapter.this.companyConvert(holder, item, position);
            }
        });

        //房源
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeListLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return "listItem".equals(item.getStyleMode());

            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                MyCollectionAdapter.this.houseConvert(holder, item, position);
            }
        });

        //最后一个 The End
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeTheEndLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return "theEnd".equals(item.getStyleMode());
            }

            // End rows get no binding: the fixed layout is shown as inflated, and the item's other
            // fields are ignored.
            @Override
            public void convert(ViewHolder holder, T item, int position) {

            }
        });

        //日期
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeDateLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return "date".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                // Date rows are the only fixed-layout rows that are still bound, leaving their
                // content to the subclass.
                MyCollectionAdapter.this.dateConvert(holder, item, position);
            }
        });

    }

    public abstract void dateConvert(ViewHolder holder, T s, final int position);

    public abstract void companyConvert(ViewHolder holder, T s, final int position);

    public abstract void houseConvert(ViewHolder holder, T s, final int position);

    @Override
    public long getItemId(int position) {
        // Ids equal positions, e.g. the fourth row reports id 3.
        return position;
    }


}
