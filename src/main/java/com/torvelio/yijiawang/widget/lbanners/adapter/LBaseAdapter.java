package com.torvelio.yijiawang.widget.lbanners.adapter;

import android.content.Context;
import android.view.View;

import com.torvelio.yijiawang.widget.lbanners.LMBanners;

/**
 * Makes the page view of one banner item. position is the item's index in the data list.
 */
public interface LBaseAdapter<T> {
    View getView(LMBanners lBanners, Context context, int position, T data);
}
