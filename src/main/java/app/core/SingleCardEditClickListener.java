/*
 * Turns clicks on the registered view into calls to SingleCardDetailActivity.onViewClicked4, with
 * the captured activity and the clicked view as arguments.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Click listener for SingleCardDetailActivity.
 */
public class SingleCardEditClickListener implements View.OnClickListener {
    private final SingleCardDetailActivity activity;

    public SingleCardEditClickListener(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SingleCardDetailActivity.onViewClicked4(activity, view);
    }
}
