/*
 * Click listener bound to one fragment at construction; each click calls the static
 * PointFragment.onFragmentViewClick with that fragment and the view that was clicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * 將 onClick 委派回 PointFragment 的內部方法。
 */
public class FragmentViewClickListener implements View.OnClickListener {
    private final PointFragment fragment;

    public FragmentViewClickListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PointFragment.onFragmentViewClick(fragment, view);
    }
}
