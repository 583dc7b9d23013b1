/*
 * Shows the adapter's pages in a ViewPager, with a row of indicator dots laid over the bottom, and
 * maps every page index to an item with page % size. setAdapter copies the data. rebuild, run on
 * setAdapter and on a loop change, installs a fresh pager adapter, moves to the middle page when
 * looping, redraws the dots and restarts the timer if it is on. Auto play is a Runnable re-posted
 * on the main Handler: isTimerRunning says whether the timer should run at all and isAutoPlay
 * whether a tick moves the page. Touches and window detach only pull the pending post and keep the
 * flag, so the timer comes back. Page slides take a fixed duration through a replaced scroller.
 */
package com.torvelio.yijiawang.widget.lbanners;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.torvelio.yijiawang.widget.lbanners.adapter.LBaseAdapter;
import com.torvelio.yijiawang.widget.lbanners.transformer.TransitionEffect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图: a ViewPager of the adapter's pages with a row of indicator dots. With setCanLoop(true)
 * and more than one item it pages endlessly; with setAutoPlay(true) it moves on every
 * setDurtion ms while the timer runs (startImageTimerTask / stopImageTimerTask, paused while
 * touched). The settings may be changed after setAdapter.
 */
public class LMBanners<T> extends FrameLayout {

    /**
     * Pages of a looping banner: real position = page % size. Starting in the middle lets the user
     * scroll a long way both ways.
     */
    private static final int LOOP_PAGES = 10000;

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    /**
     * Ticks run on the main thread, where the pager may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private LBaseAdapter<T> mAdapter;
    /**
     * A private copy; changes to the caller's list show only after another setAdapter.
     */
    private final List<T> mDatas = new ArrayList<>();
    private boolean isAutoPlay = true;
    private boolean isCanLoop = true;
    private int mDurtion = 3000;
    private int mScrollDurtion = 800;
    private boolean isShowIndicator = true;
    private int mSelectRes;
    private int mUnSelectRes;
    private int mIndicatorBottomPadding = 10;
    /**
     * Whether the caller wants the timer on; it survives touches and detach so they can resume it.
     */
    private boolean isTimerRunning;
    private LMBannersOnPageChange mOnPageChange;

    private final Runnable mTimerTask = new Runnable() {
        @Override
        public void run() {
            // A tick already posted when stopImageTimerTask cleared the flag ends here and is not
            // re-posted.
            if (!isTimerRunning) {
                return;
            }
            int count = mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
            // Example without looping, 3 items: on page 2, next is 3, so the pager jumps back to
            // page 0 without animation.
            if (isAutoPlay && count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= count) {
                    // When looping, the last page is reached only after thousands of ticks; the
                    // pager then jumps back to the middle page that holds item 0.
                    mViewPager.setCurrentItem(isLooping() ? LOOP_PAGES / 2 - (LOOP_PAGES / 2) % mDatas.size() : 0, false);
                } else {
                    mViewPager.setCurrentItem(next, true);
                }
            }
            // Re-posted on every tick that passed the flag check, even when no page moved.
            mHandler.postDelayed(this, mDurtion);
        }
    };

    public LMBanners(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        // The dots are added after the pager, so FrameLayout draws them over the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mIndicatorLayout, indicatorParams());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Callbacks are skipped with no data, since realPosition would report item 0,
                // which doesn't exist.
                if (mOnPageChange != null && mDatas.size() > 0) {
                    mOnPageChange.onLMBannersPageScrolled(realPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The dots update even with no listener; with no data there are no dots, so this
                // does nothing.
                updateIndicator(realPosition(position));
                if (mOnPageChange != null && mDatas.size() > 0) {
                    mOnPageChange.onLMBannersPageSelected(realPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChange != null) {
                    mOnPageChange.onLMBannersPageScrollStateChanged(state);
                }
            }
        });
        // Applied once here and again only when the duration changes.
        applyScrollDurtion();
    }

    public void setAdapter(LBaseAdapter<T> adapter, List<T> datas) {
        mAdapter = adapter;
        mDatas.clear();
        if (datas != null) {
            // The items are copied; null counts as empty.
            mDatas.addAll(datas);
        }
        rebuild();
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        // Turning auto play on starts the timer even if startImageTimerTask was never called.
        if (autoPlay) {
            startImageTimerTask();
        } else {
            stopImageTimerTask();
        }
    }

    /**
     * Only horizontal paging is drawn; the flag is ignored.
     */
    public void setVertical(boolean vertical) {
    }

    public void setScrollDurtion(int scrollDurtion) {
        mScrollDurtion = scrollDurtion;
        applyScrollDurtion();
    }

    public void setCanLoop(boolean canLoop) {
        if (isCanLoop != canLoop) {
            // The page count switches between LOOP_PAGES and the item count, so the pager needs a
            // new adapter.
            isCanLoop = canLoop;
            rebuild();
        }
    }

    public void setHoriZontalTransitionEffect(TransitionEffect effect) {
        mViewPager.setPageTransformer(false, null);
    }

    public void setDurtion(int durtion) {
        mDurtion = durtion;
        // Restarts so the new interval applies to the next tick instead of after the one already
        // posted.
        if (isTimerRunning) {
            startImageTimerTask();
        }
    }

    public void showIndicatorLayout() {
        isShowIndicator = true;
        // With one item or none, the dots stay hidden even when asked for.
        mIndicatorLayout.setVisibility(mDatas.size() > 1 ? VISIBLE : GONE);
    }

    public void hideIndicatorLayout() {
        isShowIndicator = false;
        mIndicatorLayout.setVisibility(GONE);
    }

    public void setIndicatorPosition(IndicaTorPosition position) {
        mIndicatorLayout.setLayoutParams(indicatorParams());
    }

    public void setSelectIndicatorRes(@DrawableRes int res) {
        mSelectRes = res;
        // Repaints the dots at once for the current item; a res of 0 falls back to the built-in
        // dots.
        updateIndicator(realPosition(mViewPager.getCurrentItem()));
    }

    public void setUnSelectUnIndicatorRes(@DrawableRes int res) {
        mUnSelectRes = res;
        updateIndicator(realPosition(mViewPager.getCurrentItem()));
    }

    /**
     * Distance of the dots from the bottom edge, in dp.
     */
    public void setIndicatorBottomPadding(int dp) {
        mIndicatorBottomPadding = dp;
        mIndicatorLayout.setLayoutParams(indicatorParams());
    }

    public void setOnLMBannersOnPageChange(LMBannersOnPageChange onPageChange) {
        mOnPageChange = onPageChange;
    }

    public void startImageTimerTask() {
        // Removing first means a repeated start never leaves two ticks pending.
        mHandler.removeCallbacks(mTimerTask);
        // The flag is set even with auto play off or fewer than two items, so a later setAutoPlay
        // or rebuild can post the first tick.
        isTimerRunning = true;
        if (isAutoPlay && mDatas.size() > 1) {
            mHandler.postDelayed(mTimerTask, mDurtion);
        }
    }

    public void stopImageTimerTask() {
        isTimerRunning = false;
        mHandler.removeCallbacks(mTimerTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTimerRunning && isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // On press, the pending tick is dropped but the flag stays, so a release or cancel
                // restarts with a full interval and no automatic slide runs during a touch.
                mHandler.removeCallbacks(mTimerTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startImageTimerTask();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching drops the pending tick without clearing the flag, so onAttachedToWindow can
        // resume the timer.
        mHandler.removeCallbacks(mTimerTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isTimerRunning) {
            startImageTimerTask();
        }
    }

    private boolean isLooping() {
        // Looping needs at least two items; a single item is shown as one page.
        return isCanLoop && mDatas.size() > 1;
    }

    private int realPosition(int page) {
        // Example with 3 items: page 4998 maps to item 0 and page 5000 to item 2. With no data,
        // every page maps to 0.
        return mDatas.isEmpty() ? 0 : page % mDatas.size();
    }

    private void rebuild() {
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (isLooping()) {
            // LOOP_PAGES / 2 rounded down to a multiple of the size, so item 0 shows first.
            // Example: size 3 gives 5000 - 2 = 4998, and 4998 % 3 = 0.
            mViewPager.setCurrentItem(LOOP_PAGES / 2 - (LOOP_PAGES / 2) % mDatas.size(), false);
        }
        // Built after the page move, so the selected dot matches the starting item.
        buildIndicator();
        if (isTimerRunning) {
            startImageTimerTask();
        }
    }

    private void buildIndicator() {
        mIndicatorLayout.removeAllViews();
        int size = dp(6);
        int gap = dp(3);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            // Each dot is at least 6dp square with 3dp on either side, so at that size their
            // centres are 12dp apart.
            dot.setMinimumWidth(size);
            dot.setMinimumHeight(size);
            mIndicatorLayout.addView(dot, lp);
        }
        mIndicatorLayout.setVisibility(isShowIndicator && mDatas.size() > 1 ? VISIBLE : GONE);
        updateIndicator(realPosition(mViewPager.getCurrentItem()));
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mIndicatorLayout.getChildAt(i);
            dot.setImageDrawable(dotDrawable(i == selected));
        }
    }

    private Drawable dotDrawable(boolean selected) {
        // A resource id of 0 means none was set, so the built-in oval is drawn instead.
        int res = selected ? mSelectRes : mUnSelectRes;
        if (res != 0) {
            return ContextCompat.getDrawable(getContext(), res);
        }
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // White for the current item, and white at about half alpha for the others.
        dot.setColor(selected ? 0xFFFFFFFF : 0x80FFFFFF);
        dot.setSize(dp(6), dp(6));
        return dot;
    }

    private LayoutParams indicatorParams() {
        int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        // The padding is stored in dp and converted to pixels here.
        lp.bottomMargin = dp(mIndicatorBottomPadding);
        return lp;
    }

    /**
     * Sets how long one page slide takes by replacing the ViewPager's scroller.
     */
    private void applyScrollDurtion() {
        try {
            // The pager's scroller is a private field reached by reflection; on any exception the
            // stack trace is printed and the pager keeps its own scroller and timing.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new FixedSpeedScroller(getContext(), new DecelerateInterpolator(), mScrollDurtion));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int dp(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3dp at density 1.5 gives
        // 4.5 + 0.5 = 5px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping spreads LOOP_PAGES pages over the items; otherwise there is one page per
            // item.
            return isLooping() ? LOOP_PAGES : mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = realPosition(position);
            // A new view is requested from the adapter for each page built; destroyed pages are
            // removed and not reused.
            View view = mAdapter.getView(LMBanners.this, getContext(), real, mDatas.get(real));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private static class FixedSpeedScroller extends Scroller {
        private final int mDuration;

        FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored, so every slide, whether a swipe or a
            // setCurrentItem, takes mScrollDurtion.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }

    public interface LMBannersOnPageChange {
        /**
         * Positions given to these callbacks are real item indexes, not pager pages.
         */
        void onLMBannersPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onLMBannersPageSelected(int position);

        void onLMBannersPageScrollStateChanged(int state);
    }

    public enum IndicaTorPosition {
        BOTTOM_MID
    }
}
