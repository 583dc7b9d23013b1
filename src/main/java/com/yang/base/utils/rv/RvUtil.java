package com.yang.base.utils.rv;

import android.support.v7.widget.RecyclerView;

public final class RvUtil {

    private RvUtil() {
    }

    /**
     * 解决嵌套滚动: the list lets its scrolling parent scroll and does not take the focus.
     */
    public static void solveNestQuestion(RecyclerView rv) {
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        rv.setFocusable(false);
    }

    /**
     * Safe on every bind of a recycled row: the decoration is added only once.
     */
    public static void setItemDecoration(RecyclerView rv, RecyclerView.ItemDecoration decoration) {
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) == decoration) {
                return;
            }
        }
        rv.addItemDecoration(decoration);
    }
}
