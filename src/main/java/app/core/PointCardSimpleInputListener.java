/*
 * EditTextInputLayout enter listener: each onEnter event calls
 * PointCardSimpleRegisterActivity.runStepFour with the activity captured at construction; no
 * entered text is passed along.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;
import tw.com.galvonex.easyhami.register.view.EditTextInputLayout;

public class PointCardSimpleInputListener implements EditTextInputLayout.EnterListener {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleInputListener(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void onEnter() {
        PointCardSimpleRegisterActivity.runStepFour(this.activity);
    }
}
