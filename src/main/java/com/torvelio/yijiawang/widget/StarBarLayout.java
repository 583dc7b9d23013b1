package com.torvelio.yijiawang.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评分展示: the same five stars as StarBar, showing a whole-star count and ignoring touches.
 */
public class StarBarLayout extends StarBar {

    public StarBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTouchable(false);
        setIntegerMark(true);
        setStarSizeDp(14);
    }

    public void setStarCount(int count) {
        setMark(count);
    }
}
