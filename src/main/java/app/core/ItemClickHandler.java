/*
 * Click listener bound to one view holder and one article; each click passes both, plus the
 * clicked view, to ReceiptAdapter.onItemClick.
 */
package app.core;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {
    private final ViewHolder viewHolder;
    private final Article article;

    public ItemClickHandler(ViewHolder viewHolder, Article article) {
        this.viewHolder = viewHolder;
        this.article = article;
    }

    @Override
    public void onClick(View view) {
        ReceiptAdapter.onItemClick(this.viewHolder, this.article, view);
    }
}
