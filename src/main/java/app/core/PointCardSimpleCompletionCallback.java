/*
 * PermissionHelper granted callback: when onGranted fires it calls
 * PointCardSimpleRegisterActivity.runStepTwo with the activity captured at construction, while
 * PointCardSimpleSecondCallback handles the denied side.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.PointCardSimpleRegisterActivity;

public class PointCardSimpleCompletionCallback implements PermissionHelper.GrantedCallback {
    private final PointCardSimpleRegisterActivity activity;

    public PointCardSimpleCompletionCallback(PointCardSimpleRegisterActivity us) {
        this.activity = us;
    }

    @Override
    public void onGranted() {
        PointCardSimpleRegisterActivity.runStepTwo(this.activity);
    }
}
