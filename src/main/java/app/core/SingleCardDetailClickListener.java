/*
 * Routes each click on its view to SingleCardDetailActivity.onButtonClick, passing the detail
 * activity first and the clicked view second.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Click listener for SingleCardDetailActivity.
 */
public class SingleCardDetailClickListener implements View.OnClickListener {
    private final SingleCardDetailActivity activity;

    public SingleCardDetailClickListener(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SingleCardDetailActivity.onButtonClick(activity, view);
    }
}
