/*
 * Ties one ContentItem to a click listener so that each click passes both that item and the
 * clicked view to CardSwitchAdapter.handleItemClick.
 */
package app.core;

import android.view.View;

class ItemClickListener2 implements View.OnClickListener {
    private final CardSwitchAdapter host;
    private final ContentItem item;

    public ItemClickListener2(CardSwitchAdapter adapter, ContentItem contentItem) {
        this.host = adapter;
        this.item = contentItem;
    }

    @Override
    public void onClick(View v) {
        host.handleItemClick(item, v);
    }
}
