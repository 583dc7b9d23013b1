/*
 * Shows the user's browsing history as four tabs, each a TracksFragment created with its tab
 * index, inside a ViewPager linked to a sliding tab bar. A page-change listener records the
 * selected tab in mPagePosition. The title bar's right text opens a confirmation dialog, and
 * confirming only posts a TracksEvent carrying that index on the event bus; nothing is cleared in
 * this class itself.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.fragment.TracksFragment;
import com.torvelio.yijiawang.ui.mine.fragment.bean.TracksEvent;
import com.yang.base.adapter.BaseFragmentAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.utils.eventbus.EventBusUtil;
import com.yang.base.widget.dialog.PromptDialog;
import com.yang.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
@BindLayoutRes(R.layout.act_my_tracks)
public class MyTracksActivity extends BaseActivity {

    @BindView(R.id.act_my_tracks_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.act_my_tracks_vp)
    ViewPager mViewPager;

    private BaseFragmentAdapter mVpAdapter;
    private List<Fragment> mFragments;
    private String[] mTitles;
    private PromptDialog mCleanDialog;
    /**
     * Starts at 0, matching setCurrentTab(0), because onPageSelected is not called for the page
     * shown first.
     */
    private int mPagePosition;

    @Override
    public BasePresenter initPresenter() {
        // No presenter, since this screen loads no data itself.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("我的足迹");
        // The title bar's right text is reused as the clear-history action; its clicks reach
        // onViewClicked.
        title_bar_right_tv.setVisibility(View.VISIBLE);
        title_bar_right_tv.setTextSize(14);
        title_bar_right_tv.setText("清空足迹");
        title_bar_right_tv.setTextColor(getResources().getColor(R.color.gray));

        initTab();
    }

    @Override
    public void requestData() {

    }

    /**
     * 初始化 tab、ViewPager
     */
    private void initTab() {
        mTitles = new String[]{"装修公司", "新房", "二手房", "长租房"};

        // One fragment for each title, created with that title's index, so adding a tab only needs
        // another title.
        mFragments = new ArrayList<>(mTitles.length);
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(TracksFragment.newInstance(i));
        }
        mVpAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
        // With four pages and a limit of four, no page is ever destroyed while swiping, so each
        // tab keeps its state.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mVpAdapter);
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setCurrentTab(0);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected index matters here; the scroll callbacks are left empty.
                mPagePosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.title_bar_right_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_right_tv:
                showCleanDialog();
                break;
        }
    }

    /**
     * 清空足迹提示
     */
    private void showCleanDialog() {
        // The dialog is built once and reused; its listener reads mPagePosition only when
        // confirmed, so it always uses the tab selected at that moment.
        if (mCleanDialog == null) {
            mCleanDialog = new PromptDialog(mContext, "确定清空足迹吗？");
            mCleanDialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    mCleanDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    mCleanDialog.dismiss();
                    // The event carries the current tab index, e.g. 2 when the third tab is
                    // selected.
                    EventBusUtil.post(new TracksEvent(mPagePosition));
                }
            });
        }
        mCleanDialog.show();
    }

}
