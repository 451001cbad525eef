/*
 * Forwards a click on one list row to OrderListScreen.onRecordClick, passing the screen, that
 * row's ContentItem2 and the clicked view.
 */
package app.core;

import android.view.View;

class RecordClickListener implements View.OnClickListener {
    private final OrderListScreen owner;
    private final ContentItem2 item;

    public RecordClickListener(OrderListScreen owner, ContentItem2 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        OrderListScreen.onRecordClick(owner, item, v);
    }
}
