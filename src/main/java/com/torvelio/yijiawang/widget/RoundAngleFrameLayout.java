/*
 * Clips everything its children draw to a rounded rectangle the size of the view, with a 4dp
 * corner radius. The clip path is rebuilt whenever the size changes and applied only around child
 * drawing, so the view's own background is not rounded.
 */
package com.torvelio.yijiawang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 圆角 FrameLayout: its children (list item images) are clipped to 4dp rounded corners.
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mRadius;

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4dp turned into pixels, e.g. 8px at density 2.
        mRadius = 4 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        mRect.set(0, 0, w, h);
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The canvas is saved and restored to that count so the clip doesn't leak into anything
        // drawn after the children.
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
