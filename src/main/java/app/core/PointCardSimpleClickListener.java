/*
 * Click listener that forwards each click on the view it is attached to into
 * PointCardSimpleRegisterActivity.onViewClicked3, together with the activity captured at
 * construction.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleClickListener implements View.OnClickListener {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleClickListener(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        PointCardSimpleRegisterActivity.onViewClicked3(this.activity, view);
    }
}
