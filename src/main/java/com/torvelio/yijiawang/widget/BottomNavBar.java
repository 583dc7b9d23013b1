/*
 * A horizontal row of equal-width tabs, each an icon over a title, kept in step with a ViewPager.
 * Tabs are registered with addTab before setViewPager, which builds the tab views from mParams,
 * gives the pager an adapter over mFragments and listens for page changes. Taps go through the
 * optional OnSelectTabListener and then setCurrentItem, while swipes reach selectTab directly. In
 * both cases updateTabs repaints every tab from mCurrent, using the selected icon and colour only
 * at that index.
 */
package com.torvelio.yijiawang.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部导航栏: one icon-and-text tab per fragment, over a ViewPager that holds the fragments.
 */
public class BottomNavBar extends LinearLayout {

    /**
     * mFragments, mParams, mIcons and mTitles are parallel lists indexed by tab position; the last
     * two are filled only by buildTabs.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<TabParam> mParams = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();

    /**
     * Default opaque ARGB greys, used until setTextColor replaces them.
     */
    private int mNormalColor = 0xFF999999;
    private int mSelectedColor = 0xFF333333;
    private ViewPager mViewPager;
    private OnSelectTabListener mListener;
    /**
     * -1 means that no tab is highlighted.
     */
    private int mCurrent = -1;

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTextColor(@ColorRes int normal, @ColorRes int selected) {
        mNormalColor = ContextCompat.getColor(getContext(), normal);
        mSelectedColor = ContextCompat.getColor(getContext(), selected);
        // Before setViewPager has built the tabs, mTitles is empty, so only the colours are
        // stored; they apply when a tab is next selected.
        updateTabs();
    }

    /**
     * Must come before setViewPager, which builds the tab views from the lists as they stand then.
     */
    public void addTab(Fragment fragment, TabParam param) {
        mFragments.add(fragment);
        mParams.add(param);
    }

    /**
     * Builds the tabs and the pager's adapter. With keepAlive every tab's fragment stays created
     * while another tab is shown. A tap selects its tab only when the listener allows it.
     */
    public void setViewPager(FragmentManager fm, ViewPager viewPager, boolean keepAlive, OnSelectTabListener listener) {
        mViewPager = viewPager;
        mListener = listener;
        buildTabs();
        if (keepAlive && mFragments.size() > 1) {
            // The pager keeps this many pages on each side of the current one, so size - 1 keeps
            // all of them; 4 tabs give a limit of 3.
            viewPager.setOffscreenPageLimit(mFragments.size() - 1);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                // Returns the fragment objects that were passed to addTab.
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Swipes change the page without a tap, so this keeps the highlight in step; the
        // OnSelectTabListener is not asked here.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the page the pager already shows.
        selectTab(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int index) {
        if (index < 0 || index >= mFragments.size()) {
            return;
        }
        if (mViewPager != null) {
            // Passing false switches pages without the scroll animation.
            mViewPager.setCurrentItem(index, false);
        }
        // selectTab is also called directly, so the highlight changes even without a pager, or
        // when the pager is already on that page and sends no page change.
        selectTab(index);
    }

    private void buildTabs() {
        // Clearing first keeps a second setViewPager call from doubling the tab views.
        removeAllViews();
        mIcons.clear();
        mTitles.clear();
        int iconSize = dp(22);
        for (int i = 0; i < mParams.size(); i++) {
            TabParam param = mParams.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, dp(5), 0, dp(3));

            ImageView icon = new ImageView(getContext());
            icon.setImageResource(param.icon);
            tab.addView(icon, new LayoutParams(iconSize, iconSize));

            TextView title = new TextView(getContext());
            title.setText(param.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = dp(2);
            tab.addView(title, titleParams);

            // Copied into a final local so each click listener keeps its own index.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null || mListener.isSelectTab(index)) {
                        setCurrentItem(index);
                    }
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar's width.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mIcons.add(icon);
            mTitles.add(title);
        }
        // Reset so that no tab shows as selected until selectTab runs.
        mCurrent = -1;
    }

    private void selectTab(int index) {
        mCurrent = index;
        updateTabs();
    }

    private void updateTabs() {
        // Looping over mTitles and indexing mParams works because buildTabs makes exactly one
        // title for each param.
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == mCurrent;
            TabParam param = mParams.get(i);
            mIcons.get(i).setImageResource(selected ? param.iconSelected : param.icon);
            mTitles.get(i).setTextColor(selected ? mSelectedColor : mNormalColor);
            mTitles.get(i).setSelected(selected);
        }
    }

    private int dp(float dp) {
        // The cast truncates: 22 dp at a density of 2.75 is 60.5 and becomes 60 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Holds the title text and the drawable resources for a tab's normal and selected states.
     */
    public static class TabParam {
        private final String title;
        private final int icon;
        private final int iconSelected;

        public TabParam(String title, @DrawableRes int icon, @DrawableRes int iconSelected) {
            this.title = title;
            this.icon = icon;
            this.iconSelected = iconSelected;
        }
    }

    public interface OnSelectTabListener {
        /**
         * Return false to keep the current tab.
         */
        boolean isSelectTab(int index);
    }
}
