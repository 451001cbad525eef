package app.core;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public final class FragmentAdapter extends FragmentAdapterBase {
    private ArrayList<Fragment> fragments;

    public FragmentAdapter(FragmentManagerBase fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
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
