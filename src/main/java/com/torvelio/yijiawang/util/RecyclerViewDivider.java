/*
 * Draws a solid line between neighbouring items of a linear RecyclerView. getItemOffsets reserves
 * mDividerHeight pixels after each item except the last: below it for HORIZONTAL lines and to its
 * right for VERTICAL ones. onDraw paints a rectangle in the paint colour into exactly that gap for
 * each attached child. Both methods skip the same items, so the reserved space and the drawn lines
 * stay in step.
 */
package com.torvelio.yijiawang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线. The orientation is that of the line: HORIZONTAL lines separate the rows of a
 * vertical list, VERTICAL lines the columns of a horizontal one. No line follows the last item.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    private final int mDividerHeight;

    /**
     * Horizontal lines of dividerHeight px in the colour resource colorRes.
     */
    public RecyclerViewDivider(Context context, int dividerHeight, @ColorRes int colorRes) {
        // The colour resource is resolved once here, and this form always makes horizontal lines.
        this(context, LinearLayoutManager.HORIZONTAL, dividerHeight, ContextCompat.getColor(context, colorRes));
    }

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, @ColorInt int color) {
        mOrientation = orientation;
        // A height below 1 is raised to 1, so 0 becomes 1.
        mDividerHeight = Math.max(1, dividerHeight);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter, count is 0, so count - 1 is -1 and every position meets the test below,
        // giving no offsets at all.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // NO_POSITION covers views that are being removed. Position count - 1 is the last item,
        // which gets no line.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // The line starts just below the child's bottom margin and adds the child's
                // translation, so it moves with items during animations. It spans the parent's
                // width inside its padding.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                // Vertical lines work the same way, placed right of the child's right margin and
                // spanning the parent's height inside its padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
