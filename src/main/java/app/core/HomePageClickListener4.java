/*
 * Forwards every click on the view this listener is set on to the fragment's static handleClick4,
 * passing the held fragment and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

public class HomePageClickListener4 implements View.OnClickListener {
    private final HomePageFragment fragment;

    public HomePageClickListener4(HomePageFragment homePageFragment) {
        fragment = homePageFragment;
    }

    @Override
    public void onClick(View view) {
        HomePageFragment.handleClick4(fragment, view);
    }
}
