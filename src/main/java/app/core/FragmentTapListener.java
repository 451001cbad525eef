/*
 * Forwards every click to the static PointFragment.onFragmentTap, passing the fragment given at
 * construction together with the clicked view, so the listener keeps no logic itself.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * 本類別只負責把 onClick 丟回 PointFragment，細節由 Fragment 決定。
 */
public class FragmentTapListener implements View.OnClickListener {
    private final PointFragment fragment;

    public FragmentTapListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PointFragment.onFragmentTap(fragment, view);
    }
}
