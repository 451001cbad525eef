/*
 * Forwards every click on the view this listener is set on to the fragment's static handleClick1,
 * passing the held fragment and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

public class HomePageClickListener1 implements View.OnClickListener {
    private final HomePageFragment fragment;

    public HomePageClickListener1(HomePageFragment homePageFragment) {
        fragment = homePageFragment;
    }

    @Override
    public void onClick(View view) {
        HomePageFragment.handleClick1(fragment, view);
    }
}
