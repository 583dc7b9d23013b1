/*
 * Lets a RecyclerView list show two row kinds chosen by each item's style mode. An empty mode uses
 * the caller's layout and is bound by the subclass's convert, while "theEnd" shows a fixed
 * end-of-list layout with nothing bound. The constructor registers both delegates before enabling
 * stable ids, and each row's id is simply its position. Subclasses supply only the binding for
 * normal rows.
 */
package com.torvelio.yijiawang.adapter;

import android.content.Context;

import com.torvelio.yijiawang.R;
import com.yang.base.adapter.rvadapter.MultiItemTypeAdapter;
import com.yang.base.adapter.rvadapter.delegate.ItemViewDelegate;
import com.yang.base.adapter.rvadapter.delegate.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonTheEndAdapter<T extends ViewTypeModel> extends MultiItemTypeAdapter<T> {
    private Context mContext;
    /**
     * Fixed layout for the end marker; unlike the normal layout, the caller does not choose it.
     */
    private int mTypeTheEndLayout = R.layout.item_the_end_layout;
    private int mTypeNormalLayout;

    private List<T> mList;

    public CommonTheEndAdapter(Context context, List<T> list, int type_layout) {
        super(context, list);
        mTypeNormalLayout = type_layout;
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
                return mTypeNormalLayout;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // A null mode also lands here, since getStyleMode turns null into an empty string.
                // Any other text, such as "date", matches neither delegate in this class.
                return "".equals(item.getStyleMode());
            }

            @Override
            public void convert(ViewHolder holder, T item, int position) {
                CommonTheEndAdapter.this.convert(holder, item, position);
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

            @Override
            public void convert(ViewHolder holder, T item, int position) {

            }
        });

    }

    public abstract void convert(ViewHolder holder, T s, final int position);


    @Override
    public long getItemId(int position) {
        return position;
    }


}
