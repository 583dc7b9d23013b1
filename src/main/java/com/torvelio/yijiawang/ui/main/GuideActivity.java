/*
 * Builds a three-page ViewPager from the PAGES table, making each page in code as a centred title
 * over a subtitle. A page-change listener shows the start button only on the last page. The start
 * button and the skip view share one listener that opens MainActivity, finishes this activity and
 * plays a custom transition. The screen uses no presenter and requests no data.
 */
package com.torvelio.yijiawang.ui.main;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.yijiawang.R;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.system.SPUtil;

/**
 * 引导页: shown once, after the agreement is accepted. Entering it stores guide_state, so later
 * starts go from the splash straight to the main page; 立即体验 on the last page or 跳过 opens it.
 */
@BindLayoutRes(R.layout.act_guide)
public class GuideActivity extends BaseActivity {

    /**
     * Each row is {title, subtitle}. getCount and the last-page check both read its length, so
     * adding a row adds a page and moves the start button to that new last page.
     */
    private static final String[][] PAGES = {
            {"找房", "新房、二手房、长租房，一站看遍"},
            {"装修", "装修公司、案例、报价，省心省力"},
            {"金服", "房贷计算与贷款服务，随时可用"}
    };

    private ViewPager mViewPager;
    private TextView mStartTv;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.disableSwipeBack();
        // Stored on entry: the agreement was accepted, so the dialog must not come back.
        SPUtil.put("guide_state", true);

        mViewPager = findViewById(R.id.act_guide_vp);
        mStartTv = findViewById(R.id.act_guide_start);
        mViewPager.setAdapter(new GuidePagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages the button shows only at position 2, and swiping back to 0 or 1
                // hides it again. ViewPager does not call onPageSelected for the page shown first,
                // so the button's starting visibility comes from the layout.
                mStartTv.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // One listener instance is shared by start and skip, so both paths leave the guide in
        // exactly the same way.
        View.OnClickListener toMain = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMain();
            }
        };
        mStartTv.setOnClickListener(toMain);
        findViewById(R.id.act_guide_skip).setOnClickListener(toMain);
    }

    @Override
    public void requestData() {

    }

    private void gotoMain() {
        gotoActivity(MainActivity.class);
        // finish closes the guide, so pressing back on the main page cannot return to it; the
        // transition call follows so that it applies to this switch.
        finish();
        overridePendingTransition(R.anim.act_main_enter_anim, R.anim.act_main_exit_anim);
    }

    private class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return PAGES.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns each page view as its own key, so an identity comparison is
            // enough to match a view to its page.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(GuideActivity.this);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setGravity(Gravity.CENTER);

            TextView title = new TextView(GuideActivity.this);
            title.setText(PAGES[position][0]);
            // Title is 30sp in a fixed blue ARGB colour and the subtitle is 15sp grey, both set in
            // code because the pages are not inflated.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            title.setTextColor(0xFF0DA6F3);
            page.addView(title);

            TextView subtitle = new TextView(GuideActivity.this);
            subtitle.setText(PAGES[position][1]);
            subtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            subtitle.setTextColor(0xFF666666);
            // Sets a 16dp top gap converted to pixels: a density of 2.0 gives (int)(16*2.0)=32 px,
            // and 1.5 gives 24 px.
            subtitle.setPadding(0, (int) (16 * getResources().getDisplayMetrics().density), 0, 0);
            page.addView(subtitle);

            // The adapter has to add the page to the container itself, because PagerAdapter leaves
            // adding and removing views to the subclass.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Every key from instantiateItem is the page View itself, so the cast holds and this
            // removal matches the earlier add.
            container.removeView((View) object);
        }
    }
}
