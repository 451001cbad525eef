/*
 * Tells the held fragment that a PopupWindow has closed by calling its static onPopupDismissed
 * each time the window fires its dismiss callback.
 */
package app.core;

import android.widget.PopupWindow;

import tw.com.galvonex.easyhami.home_page.fragment.HomePageFragment;

public class HomePageDismissListener implements PopupWindow.OnDismissListener {
    private final HomePageFragment fragment;

    public HomePageDismissListener(HomePageFragment homePageFragment) {
        fragment = homePageFragment;
    }

    @Override
    public void onDismiss() {
        HomePageFragment.onPopupDismissed(fragment);
    }
}
