/*
 * Runs the fragment's static runRefresh with the held fragment on whichever thread or Handler
 * executes this Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

public class HomePageRefreshRunnable implements Runnable {
    private final HomePageFragment fragment;

    public HomePageRefreshRunnable(HomePageFragment homePageFragment) {
        fragment = homePageFragment;
    }

    @Override
    public void run() {
        HomePageFragment.runRefresh(fragment);
    }
}
