/*
 * Routes every touch event on the attached view to the fragment's static handleTouch and returns
 * its boolean, which tells Android whether the event was consumed.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

public class HomePageTouchListener implements View.OnTouchListener {
    private final HomePageFragment fragment;

    public HomePageTouchListener(HomePageFragment homePageFragment) {
        fragment = homePageFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return HomePageFragment.handleTouch(fragment, v, event);
    }
}
