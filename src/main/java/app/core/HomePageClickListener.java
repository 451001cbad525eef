/*
 * A single shared, stateless listener instance that hands every click it receives to the static
 * HomePageFragment.onViewClick.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

public class HomePageClickListener implements View.OnClickListener {

    public static final HomePageClickListener INSTANCE = new HomePageClickListener();

    @Override
    public void onClick(final View view) {
        HomePageFragment.onViewClick(view);
    }
}
