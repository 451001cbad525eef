/*
 * Runs the fragment's static runTask6 with the held fragment on whichever thread or Handler
 * executes this Runnable.
 */
package app.core;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

public class HomePageTaskRunnable6 implements Runnable {
    private final HomePageFragment fragment;

    public HomePageTaskRunnable6(HomePageFragment homePageFragment) {
        fragment = homePageFragment;
    }

    @Override
    public void run() {
        HomePageFragment.runTask6(fragment);
    }
}
