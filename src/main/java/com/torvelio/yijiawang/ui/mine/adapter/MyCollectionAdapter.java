/*
 * Abstract multi-type RecyclerView adapter for collected items, where each item's styleMode string
 * picks one of four row layouts. The grid and list layouts come from the constructor, while the
 * end-marker and date-timeline layouts are fixed resources. The constructor registers one delegate
 * per layout with the base adapter, and each delegate claims items through isForViewType.
 * Subclasses bind rows through the three abstract convert methods, and end-marker rows get no
 * binding. Stable ids are switched on, with each id equal to the row's position.
 */
package com.torvelio.yijiawang.ui.mine.adapter;

import android.content.Context;

import com.torvelio.yijiawang.R;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ItemViewDelegate;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * des:我的收藏  适配器
 */

public abstract class MyCollectionAdapter<T extends ViewTypeModel> extends MultiItemTypeAdapter<T> {

    /**
     * Copy of the list passed to the constructor; it stays empty when datas is null.
     */
    private List<T> list;
    private Context mContext;

    private int mTypeTheEndLayout = R.layout.item_the_end_layout;// 到底了
    private int mTypeDateLayout = R.layout.item_date_layout;//小区、楼盘 时间轴
    private int mTypeGridLayout ;   // 一行多列
    private int mTypeListLayout ;  // 列表


    /**
     * typeTextLayout becomes the grid layout and typeVideoLayout becomes the list layout.
     */
    public MyCollectionAdapter(Context context, List<T> datas, int typeTextLayout, int typeVideoLayout) {
        super(context, datas);
        this.mTypeGridLayout = typeTextLayout;
        this.mTypeListLayout = typeVideoLayout;
        this.mContext = context;
        list = new ArrayList<>();
        if (datas != null) {
            list.addAll(datas);
        }
        // Delegates are registered here, so a subclass cannot change which styleMode strings map
        // to which layouts.
        addDelegate();
        super.setHasStableIds(true);
    }

    /**
     * Ids equal positions, so the row at position 3 always has id 3, whichever item sits there.
     */
    @Override
    public long getItemId(int position) {
        //使用Position确保唯一
        return position;
    }

    /**
     * Matching compares against string literals with equals, so a null or unrecognised styleMode
     * matches none of the four delegates.
     */
    private void addDelegate() {
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeGridLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Rows marked gridItem use the grid layout and are filled by companyConvert.
                return "gridItem".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                companyConvert(holder, item, position);
            }
        });
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeListLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Rows marked listItem use the list layout and are filled by houseConvert.
                return "listItem".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                houseConvert(holder, item, position);
            }
        });
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeTheEndLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return "theEnd".equals(item.getStyleMode());
            }

            // The end-marker layout needs no item data, so binding does nothing.
            @Override
            public void convert(ViewHolder holder, T item, int position) {
            }
        });
        super.addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return mTypeDateLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Rows marked date use the fixed timeline layout and are filled by dateConvert.
                return "date".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                dateConvert(holder, item, position);
            }
        });
    }


    public abstract void companyConvert(ViewHolder holder, T item, int position);

    public abstract void houseConvert(ViewHolder holder, T item, int position);

    public abstract void dateConvert(ViewHolder holder, T item, int position);

}
