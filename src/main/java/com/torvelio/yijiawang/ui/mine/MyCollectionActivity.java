/*
 * Shows the user's collections in four tabs: decoration companies, new homes, second-hand homes
 * and long-term rentals. Each tab is a MyCollectionFragment created with its tab index. The
 * fragments are paged by a ViewPager and linked to a sliding tab strip. There is no presenter, and
 * requestData does nothing here.
 */
package com.torvelio.yijiawang.ui.mine;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.torvelio.yijiawang.R;
import com.torvelio.yijiawang.ui.mine.fragment.MyCollectionFragment;
import com.yang.base.adapter.BaseFragmentAdapter;
import com.yang.base.annotation.BindLayoutRes;
import com.yang.base.base.BaseActivity;
import com.yang.base.mvp.BasePresenter;
import com.yang.base.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的收藏
 */
@BindLayoutRes(R.layout.act_my_collection)
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.act_my_collection_tab_layout)
    SlidingTabLayout mSlidingTabLayout;
    @BindView(R.id.act_my_collection_vp)
    ViewPager mViewPager;
    private List<Fragment> mFragments;
    private BaseFragmentAdapter mVpAdapter;
    private String[] mTitles;

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    @Override
    public void initView() {
        setTitleBar("我的收藏");
        initTab();
    }

    @Override
    public void requestData() {

    }

    private void initTab() {
        // The titles and fragments are index-matched: fragment i is created with index i, and the
        // adapter pairs mTitles[i] with mFragments[i].
        mTitles = new String[]{"装修公司", "新房", "二手房", "长租房"};
        mFragments = new ArrayList<>(4);
        for (int i = 0; i < mTitles.length; i++) {
            mFragments.add(MyCollectionFragment.newInstance(i));
        }
        mVpAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mTitles, mFragments);
        // With a limit equal to the page count (4), every page stays retained once it is created
        // instead of being torn down when swiped away.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(mVpAdapter);
        // The tab strip is attached only after the pager has its adapter, and then the first tab
        // is selected.
        mSlidingTabLayout.setViewPager(mViewPager);
        mSlidingTabLayout.setCurrentTab(0);
    }
}
