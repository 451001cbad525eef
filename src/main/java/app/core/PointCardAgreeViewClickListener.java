/*
 * Click listener that forwards every click to PointCardAgreePointCardTermsActivity.onViewClicked
 * with the activity given at construction and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.PointCardAgreePointCardTermsActivity;

public class PointCardAgreeViewClickListener implements View.OnClickListener {
    private final PointCardAgreePointCardTermsActivity activity;

    public PointCardAgreeViewClickListener(PointCardAgreePointCardTermsActivity us) {
        this.activity = us;
    }

    @Override
    public void onClick(View view) {
        PointCardAgreePointCardTermsActivity.onViewClicked(this.activity, view);
    }
}
