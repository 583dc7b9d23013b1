/*
 * setViewPager registers this strip as the pager's page-change listener and builds one centred
 * TextView per adapter page. Pager scrolling updates mCurrentTab and mCurrentPositionOffset, which
 * scrollToCurrentTab and onDraw both read: the strip scrolls to keep the moving tab centred, and
 * the indicator slides from the current tab toward the next. Tapping a tab calls setCurrentTab,
 * which switches the pager without animation. Text colours change only when a page is selected,
 * not while dragging.
 */
package com.yang.base.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yang.base.R;

/**
 * Tab strip over a ViewPager with an indicator line under the selected tab; more than four tabs scroll.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * With this many pages or fewer, the tabs share the width equally; with more, each tab takes
     * its text width and the strip scrolls.
     */
    private static final int MAX_FILL_TABS = 4;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorHeight;
    private final float mTabPadding;
    private final int mSelectColor;
    private final int mUnselectColor;

    private ViewPager mViewPager;
    private int mCurrentTab;
    private float mCurrentPositionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to at least this view's width, so weighted tabs can fill it.
        setFillViewport(true);
        // Lets onDraw run for the indicator; a ViewGroup skips it by default.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mTabPadding = dp(15);
        mSelectColor = ContextCompat.getColor(context, R.color.base_tab_select_color);
        mUnselectColor = ContextCompat.getColor(context, R.color.base_tab_unselect_color);
        mIndicatorPaint.setColor(mSelectColor);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Call after the ViewPager has its adapter.
     */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        // Stops listening to a previous pager, so its scrolling no longer moves this strip.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = vp.getCurrentItem();
        mCurrentPositionOffset = 0;
        buildTabs();
    }

    private void buildTabs() {
        // Tabs are rebuilt only here, from the adapter as it is when setViewPager runs; a null
        // page title shows as empty text.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter.getCount();
        boolean fill = count <= MAX_FILL_TABS;
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            LinearLayout.LayoutParams lp = fill
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            mTabsContainer.addView(tab, lp);
        }
        updateTabSelection(mCurrentTab);
    }

    /**
     * Selects the tab and shows its page.
     */
    public void setCurrentTab(int index) {
        mCurrentTab = index;
        mCurrentPositionOffset = 0;
        if (mViewPager != null) {
            // false: the page changes without a smooth scroll.
            mViewPager.setCurrentItem(index, false);
        }
        updateTabSelection(index);
        scrollToCurrentTab();
        invalidate();
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View child = mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            child.setSelected(selected);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? mSelectColor : mUnselectColor);
            }
        }
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        // Before layout the tab has no width, so scrolling is skipped.
        if (tab == null || tab.getWidth() == 0) {
            return;
        }
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        // Centres the tab, shifted by the pager offset. Tab left 600, width 200, view width 1080
        // and offset 0.5 give 600 + 100 - 440 = 260; a negative target becomes 0.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        smoothScrollTo(Math.max(0, target), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the two on screen, and offset is the fraction scrolled
        // toward the next.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null || isInEditMode()) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        // Moves both indicator edges toward the next tab: from left 0 and right 200 toward left
        // 200 and right 450, offset 0.5 gives left 100 and right 325.
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        float inset = mTabPadding;
        // Insets by the tab padding so the line spans the text. A tab no wider than twice the
        // padding, e.g. 80 px with 45 px padding, gets the full width.
        if (right - left <= 2 * inset) {
            inset = 0;
        }
        // The 2 dp line sits on the bottom edge, above any bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left + inset, bottom - mIndicatorHeight, right - inset, bottom, mIndicatorPaint);
    }
}
