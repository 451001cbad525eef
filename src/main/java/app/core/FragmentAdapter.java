/*
 * Supplies the pager from a list of fragments built once in the constructor. Both the page count
 * and the page for each position come straight from that list.
 */
package app.core;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

public final class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        // Only one page is added, so getCount returns 1 and getItem accepts only position 0.
        this.fragments.add(new BarcodeManualStep2Fragment());
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int n) {
        return this.fragments.get(n);
    }
}
