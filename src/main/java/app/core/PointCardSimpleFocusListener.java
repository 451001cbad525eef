/*
 * Focus-change listener that forwards the view and whether it gained focus, together with the
 * captured activity, to PointCardSimpleRegisterActivity.handleViewChange.
 */
package app.core;

import android.view.View;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleFocusListener implements View.OnFocusChangeListener {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleFocusListener(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void onFocusChange(View view, boolean z) {
        PointCardSimpleRegisterActivity.handleViewChange(this.activity, view, z);
    }
}
