/*
 * Check-change listener bound to one PointCardSimpleRegisterActivity; each change goes to the
 * activity's static onCheckedChanged with that activity, the button and its new state, so the
 * handling logic lives in the activity.
 */
package app.core;

import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleCheckChangeListener(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PointCardSimpleRegisterActivity.onCheckedChanged(this.activity, compoundButton, z);
    }
}
