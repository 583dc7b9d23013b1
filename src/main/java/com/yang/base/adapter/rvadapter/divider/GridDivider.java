/*
 * Item decoration that pads each cell so that every gap between cells, and every outer edge, has
 * the same width. It handles grids, lists in either orientation and cells that span several
 * columns.
 */
package com.yang.base.adapter.rvadapter.divider;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Equal gap of space dp around every grid cell, outer edges included.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public GridDivider(float space) {
        // Converts dp to whole pixels using the system display metrics.
        mSpace = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, space,
                Resources.getSystem().getDisplayMetrics()));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // These defaults treat a plain list, or any other layout, as a single span, so each row
        // gets mSpace on both sides.
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int groupIndex = position;
        boolean vertical = true;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            spanCount = glm.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            groupIndex = lookup.getSpanGroupIndex(position, spanCount);
            vertical = glm.getOrientation() == GridLayoutManager.VERTICAL;
        } else if (lm instanceof LinearLayoutManager) {
            vertical = ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        // Each cell's share of the cross-axis space. With 3 spans and mSpace 30, spans 0, 1 and 2
        // get start/end of 30/10, 20/20 and 10/30, so each inner gap is 10 + 20 = 30 and both
        // edges are 30. Integer division can be a pixel off when mSpace is not a multiple of
        // spanCount.
        int start = mSpace - spanIndex * mSpace / spanCount;
        int end = (spanIndex + spanSize) * mSpace / spanCount;
        // Only the first row gets leading space, but every row gets trailing space, so rows are
        // also mSpace apart.
        int first = groupIndex == 0 ? mSpace : 0;
        if (vertical) {
            outRect.set(start, first, end, mSpace);
        } else {
            outRect.set(first, start, mSpace, end);
        }
    }
}
