/*
 * Stateless toolbar menu listener whose return value, true meaning the click was handled, comes
 * straight from ToolbarUtils.handleMenuItemClick; the shared INSTANCE can be reused.
 */
package app.core;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

class MenuItemListener implements Toolbar.OnMenuItemClickListener {
    public static final MenuItemListener INSTANCE = new MenuItemListener();

    public MenuItemListener() {
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return ToolbarUtils.handleMenuItemClick(menuItem);
    }
}
