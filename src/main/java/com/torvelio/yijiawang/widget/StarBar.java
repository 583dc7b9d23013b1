/*
 * Draws five star shapes in equal cells across the padded width: grey underneath, with orange
 * clipped to the filled fraction of each. One mark, clamped to 0..5, drives the fill. Touch turns
 * the x position into a mark and redraws; when touchable is false, events go to the plain View
 * handling instead. Measuring uses a dp star size with quarter-size gaps, while drawing fits each
 * star into its cell, so the stars grow or shrink with the width actually given.
 */
package com.torvelio.yijiawang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分控件: five stars; touching or dragging picks a mark from 0 to 5, in whole stars when
 * setIntegerMark(true), else in tenths.
 */
public class StarBar extends View {

    static final int STAR_COUNT = 5;
    static final int COLOR_ON = 0xFFFFB040;
    static final int COLOR_OFF = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mStarMark;
    /**
     * Whole-star rounding when true, tenths when false; read only when turning a touch into a
     * mark.
     */
    private boolean integerMark;
    private boolean mTouchable = true;
    private float mStarDp = 24;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public float getStarMark() {
        return mStarMark;
    }

    void setMark(float mark) {
        // Clamps to 0..5, so an out-of-range touch or count shows as empty or full.
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    void setTouchable(boolean touchable) {
        mTouchable = touchable;
    }

    void setStarSizeDp(float starDp) {
        mStarDp = starDp;
        requestLayout();
    }

    private float starSize() {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The star side is the smaller of the inner height and one fifth of the inner width, so
        // stars stay square and fit both ways.
        return Math.min(h, w / (float) STAR_COUNT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Example: 24dp at density 2 gives 48px stars and 12px gaps, so the wanted width is 5*48 +
        // 4*12 = 288px plus padding, which resolveSize then fits to the parent's spec.
        int star = (int) (mStarDp * density);
        int gap = (int) (mStarDp / 4 * density);
        int w = resolveSize(getPaddingLeft() + getPaddingRight() + STAR_COUNT * star + (STAR_COUNT - 1) * gap, widthMeasureSpec);
        int h = resolveSize(getPaddingTop() + getPaddingBottom() + star, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Nothing is drawn until the view has room, which also avoids an empty clip and path.
        if (size <= 0) {
            return;
        }
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star is centred in its fifth of the inner width, not packed with the measured
            // gaps.
            float left = getPaddingLeft() + i * cell + (cell - size) / 2;
            starPath(left, top, size);
            mPaint.setColor(COLOR_OFF);
            canvas.drawPath(mStar, mPaint);
            // Example: mark 3.4 gives fill 1 for stars 0 to 2, 0.4 for star 3 and 0 for star 4, so
            // star 3 is orange over its left 40%.
            float fill = Math.max(0, Math.min(1, mStarMark - i));
            if (fill > 0) {
                int save = canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                mPaint.setColor(COLOR_ON);
                canvas.drawPath(mStar, mPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void starPath(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2;
        // The tips reach a full radius above the centre but less far below it, so the centre is
        // lowered by 5% of the size to balance the shape in its box.
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.45f;
        // Ten vertices 36 degrees apart, starting straight up, alternating outer tips and inner
        // corners at 45% of the radius.
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchable || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
                if (cell <= 0) {
                    return true;
                }
                // Example: cells of 60px and a touch 70px past the left padding give 1.17. That
                // becomes 2 with whole stars and 1.2 with tenths. A touch left of the stars goes
                // negative, and setMark clamps it to 0.
                float mark = (event.getX() - getPaddingLeft()) / cell;
                mark = integerMark ? (float) Math.ceil(mark) : Math.round(mark * 10) / 10f;
                setMark(mark);
                // Only the release counts as a click, so click listeners fire once per gesture
                // rather than on every move.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                // Every event is reported as handled while touchable, which keeps the rest of the
                // gesture coming to this view.
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
