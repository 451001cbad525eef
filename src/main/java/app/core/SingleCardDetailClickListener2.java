/*
 * Click listener that captures an activity and a ConfigStore and, on each click, passes both with
 * the clicked view to SingleCardDetailActivity.bindItem, so the store chosen at construction
 * travels with every click.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

public class SingleCardDetailClickListener2 implements View.OnClickListener {
    private final SingleCardDetailActivity activity;
    private final ConfigStore cardInfo;

    public SingleCardDetailClickListener2(SingleCardDetailActivity activity, ConfigStore cardInfo) {
        this.activity = activity;
        this.cardInfo = cardInfo;
    }
    @Override
    public void onClick(View view) {
        SingleCardDetailActivity.bindItem(this.activity, this.cardInfo, view);
    }
}
