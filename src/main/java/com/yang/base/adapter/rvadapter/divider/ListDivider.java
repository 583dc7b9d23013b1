/*
 * Reserves a strip after each qualifying row in getItemOffsets and paints it in onDraw. Both
 * methods decide row by row with hasLine and take the orientation from isVertical, so the reserved
 * space and the painted line match.
 */
package com.yang.base.adapter.rvadapter.divider;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Line of height dp in the given colour between the rows of a list; showLastLine adds one after the last row.
 */
public class ListDivider extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mColorRes;
    private final boolean mShowLastLine;
    /**
     * Built on first draw, because turning the colour resource into a colour needs a Context,
     * which only the RecyclerView supplies.
     */
    private Paint mPaint;

    public ListDivider(float height, @ColorRes int color, boolean showLastLine) {
        // Never below one pixel: 0.5dp at density 0.75 rounds to 0 and becomes 1.
        mHeight = Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height,
                Resources.getSystem().getDisplayMetrics())));
        mColorRes = color;
        mShowLastLine = showLastLine;
    }

    /**
     * A thin (0.5dp, at least one pixel) line in that colour.
     */
    public static ListDivider get(@ColorRes int color) {
        return new ListDivider(0.5f, color, false);
    }

    private boolean hasLine(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // A row being removed can have no adapter position; it gets no line.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Without showLastLine, the row at count - 1 gets no line: with 5 items, only rows 0 to 3
        // do.
        return mShowLastLine || position < count - 1;
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Layout managers other than LinearLayoutManager are treated as vertical;
        // GridLayoutManager is a subclass, so its own orientation is used.
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasLine(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (isVertical(parent)) {
            outRect.set(0, 0, 0, mHeight);
        } else {
            outRect.set(0, 0, mHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(ContextCompat.getColor(parent.getContext(), mColorRes));
        }
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasLine(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Starts just below the row's bottom margin and adds its translation, so the line
                // follows rows while they animate.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                // Spans the parent's width inside its padding, not just the row's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mHeight, mPaint);
            } else {
                // Horizontal lists work the same way: the line sits right of the row's right
                // margin and runs the parent's height inside its padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mHeight,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
