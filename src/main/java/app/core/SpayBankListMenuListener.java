/*
 * Toolbar menu listener that passes the chosen item and the captured SpayBankAccountListActivity
 * to onMenuItemSelected, and returns that method's boolean unchanged as its own result.
 */
package app.core;

import android.view.MenuItem;

import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;

public class SpayBankListMenuListener implements AppToolbar.MenuItemListener {
    private final SpayBankAccountListActivity activity;

    public SpayBankListMenuListener(SpayBankAccountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return SpayBankAccountListActivity.onMenuItemSelected(activity, item);
    }
}
