/*
 * Binds an activity, a boxed Integer index and an AsyncRequestTask item to a view, and sends each
 * click to SingleCardDetailActivity.onItemClicked.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Click listener that passes an index and item to SingleCardDetailActivity.
 */
public class SingleCardSelectClickListener implements View.OnClickListener {
    private final SingleCardDetailActivity activity;
    /**
     * Integer is kept boxed, so a null index is passed on rather than failing at construction.
     */
    private final Integer index;
    private final AsyncRequestTask item;

    public SingleCardSelectClickListener(SingleCardDetailActivity activity,
                                         Integer index,
                                         AsyncRequestTask item) {
        this.activity = activity;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Unlike the other listeners here, the clicked view goes last, after the activity, index
        // and item.
        SingleCardDetailActivity.onItemClicked(activity, index, item, view);
    }
}
