/*
 * Click listener that routes each click to PointCardAgreePointCardTermsActivity.onCloseClicked
 * with the activity captured at construction and the clicked view.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.PointCardAgreePointCardTermsActivity;

public class PointCardAgreeCloseClickListener implements View.OnClickListener {
    private final PointCardAgreePointCardTermsActivity activity;

    public PointCardAgreeCloseClickListener(PointCardAgreePointCardTermsActivity us) {
        this.activity = us;
    }

    @Override
    public void onClick(View view) {
        PointCardAgreePointCardTermsActivity.onCloseClicked(this.activity, view);
    }
}
