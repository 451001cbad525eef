/*
 * Opens the item holder's dropdown when the attached view is clicked, handing the clicked view to
 * showDropdown.
 */
package app.core;

import android.view.View;

class InnerClickListener implements View.OnClickListener {
    private final SpayQueryAdapter.ItemHolder handler;

    public InnerClickListener(SpayQueryAdapter.ItemHolder itemHolder) {
        this.handler = itemHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.handler.showDropdown(view);
    }
}
