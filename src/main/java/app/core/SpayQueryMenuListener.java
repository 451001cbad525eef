/*
 * Toolbar menu listener that forwards the item and the captured SpayQueryActivity to
 * handleMenuItem and returns that method's boolean as the click result.
 */
package app.core;

import android.view.MenuItem;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayQueryActivity;

public class SpayQueryMenuListener implements AppToolbar.MenuItemListener {
    private final SpayQueryActivity activity;

    public SpayQueryMenuListener(SpayQueryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return SpayQueryActivity.handleMenuItem(activity, item);
    }
}
