/*
 * PermissionHelper denied callback: onDenied calls PointCardSimpleRegisterActivity.runStepEight on
 * the captured activity, the counterpart of the granted path in PointCardSimpleCompletionCallback.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleSecondCallback implements PermissionHelper.DeniedCallback {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleSecondCallback(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void onDenied() {
        PointCardSimpleRegisterActivity.runStepEight(this.activity);
    }
}
