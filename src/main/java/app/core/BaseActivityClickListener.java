/*
 * Forwards every click on the view it is attached to into ToolbarActivity.onNavigationClick,
 * passing the clicked view along unchanged.
 */
package app.core;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener {
    private final ToolbarActivity lifecycleHandler;

    public BaseActivityClickListener(ToolbarActivity lifecycleHandler) {
        this.lifecycleHandler = lifecycleHandler;
    }

    @Override
    public void onClick(View view) {
        lifecycleHandler.onNavigationClick(view);
    }
}
