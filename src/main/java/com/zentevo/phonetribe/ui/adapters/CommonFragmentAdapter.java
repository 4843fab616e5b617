/*
 * Serves pages straight from a list of fragments: page i is fragments.get(i), the page count is
 * the list's size, and each tab title comes from that fragment's getFragmentTitle.
 */
package com.zentevo.phonetribe.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zentevo.phonetribe.ui.base.BaseFragment;

import java.util.List;

/**
 * Pager adapter over a list of fragments, each page titled by its fragment.
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The list's order is the page order, and the list is held as given, not copied.
     */
    private List<BaseFragment> fragments;

    public CommonFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getFragmentTitle();
    }
}
