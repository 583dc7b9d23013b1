/*
 * Shows a list of strings one at a time as single-line TextViews. Every three seconds the next one
 * slides in from below while the old one leaves upwards. Callers state whether they want flipping
 * with startFlipping and stopFlipping. That wish is kept in its own flag, apart from the
 * ViewFlipper's running state, so setData can rebuild the children and resume. A list of zero or
 * one item stays still.
 */
package com.torvelio.yijiawang.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 垂直滚动的文字公告: one line per item, flipping upwards every 3 seconds.
 */
public class XMarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener mOnItemClickListener;
    /**
     * Set by startFlipping and cleared by stopFlipping, so items that arrive later flip too.
     */
    private boolean isWantFlipping;

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Offsets are fractions of the view's own height: a new item starts one height below and
        // the old one leaves by one height upwards.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the items. They flip when startFlipping was called and there is more than one.
     */
    public void setData(List<String> data) {
        // Read before stopping, and the super call is used, so the rebuild does not clear the
        // caller's wish.
        boolean flipping = isWantFlipping;
        super.stopFlipping();
        removeAllViews();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                addView(createItem(i, data.get(i)));
            }
        }
        if (flipping) {
            startFlipping();
        }
    }

    private View createItem(final int position, String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is the item's index in the list given to setData.
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
        return tv;
    }

    @Override
    public void startFlipping() {
        isWantFlipping = true;
        // With one item or none there is nothing to flip to, so the flipper is stopped while the
        // wish stays recorded.
        if (getChildCount() > 1) {
            super.startFlipping();
        } else {
            super.stopFlipping();
        }
    }

    @Override
    public void stopFlipping() {
        isWantFlipping = false;
        super.stopFlipping();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
