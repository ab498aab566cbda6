/*
 * Serves fragments by position from a list, and tab titles from a second list whose positions
 * match. Both lists are held by reference as the caller passed them.
 */
package com.welberix.android.libBaseCommon.adpter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题给 TabLayout 用
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public BasePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With BEHAVIOR_SET_USER_VISIBLE_HINT, fragments are told about page changes through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list means no pages, so getItem is never called with it.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter titles list gives a null title for the positions it lacks.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
