/*
 * Serves a fixed list of fragments, kept by reference, as pager pages, with optional titles
 * matched to them by index.
 */
package com.yang.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pager adapter: one page per fragment, titled from the titles array.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTitles;
    private List<Fragment> mFragments;

    public BaseFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Expects a non-null list; getCount returns 0 for null, so the pager does not ask then.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles array shorter than the fragment list leaves the remaining pages untitled
        // (null).
        if (mTitles != null && position < mTitles.length) {
            return mTitles[position];
        }
        return null;
    }
}
