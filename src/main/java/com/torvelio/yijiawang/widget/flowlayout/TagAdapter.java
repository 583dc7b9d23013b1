/*
 * Holds the tag data list and the set of positions to show selected. It tells its one
 * TagFlowLayout to rebuild through a Runnable that the layout registers. The layout reads the
 * count, the items and the pre-selected positions during each rebuild.
 */
package com.torvelio.yijiawang.widget.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tags of a TagFlowLayout. The list passed in is kept: change it, then call notifyDataChanged.
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    /**
     * A set, so a position repeated in setSelectedList counts once.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    private Runnable mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.run();
        }
    }

    /**
     * The tags shown selected after the next (re)build.
     */
    public void setSelectedList(int... positions) {
        // Replaces the earlier selection rather than adding to it, then triggers the rebuild that
        // applies it.
        mCheckedPosList.clear();
        if (positions != null) {
            for (int position : positions) {
                mCheckedPosList.add(position);
            }
        }
        notifyDataChanged();
    }

    int getCount() {
        // A null list counts as no tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /**
     * Only one listener is held; a later setAdapter with this adapter replaces it.
     */
    void setOnDataChangedListener(Runnable listener) {
        mOnDataChangedListener = listener;
    }
}
