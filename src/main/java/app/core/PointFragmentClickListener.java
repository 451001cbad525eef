/*
 * Click listener that forwards each click, with the fragment given at construction and the clicked
 * view, to the static PointFragment.onFragmentClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;

/**
 * 將 onClick 事件委派回 PointFragment。
 */
public class PointFragmentClickListener implements View.OnClickListener {
    private final PointFragment fragment;

    public PointFragmentClickListener(PointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PointFragment.onFragmentClick(fragment, view);
    }
}
