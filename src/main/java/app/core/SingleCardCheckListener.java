/*
 * Adapts ViewToggleListener to the detail screen. Each setViewSelected call becomes
 * SingleCardDetailActivity.setViewEnabled with the same view and boolean.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.SingleCardDetailActivity;

/**
 * Forwards view toggle events to SingleCardDetailActivity.
 */
public class SingleCardCheckListener implements ViewToggleListener {
    private final SingleCardDetailActivity activity;

    public SingleCardCheckListener(SingleCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setViewSelected(View view, boolean value) {
        // The boolean is forwarded as is, so true and false keep their meaning across the two
        // method names.
        SingleCardDetailActivity.setViewEnabled(activity, view, value);
    }
}
