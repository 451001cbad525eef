/*
 * Feeds a view pager fixed fragments, each titled by the same index of a parallel array; the page
 * count comes from the fragment array alone.
 */
package app.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of fixed fragments, each under the tab title of the same index.
 */
public class TitledFragmentAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;

    public TitledFragmentAdapter(FragmentManager fragmentManager, String[] titles, Fragment[] fragments) {
        super(fragmentManager);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may run short of fragments: a missing title yields null instead of an
        // out-of-range error.
        return position < titles.length ? titles[position] : null;
    }
}
