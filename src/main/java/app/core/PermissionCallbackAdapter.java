/*
 * Passes a dialog button result on to DialogManager.trackScreen, adding the action code and
 * activity fixed at construction to the dialog and decision that the callback reports.
 */
package app.core;

import android.app.Activity;

class PermissionCallbackAdapter implements DialogBuilder.ButtonCallback {
    private final int action;
    private final Activity screen;

    public PermissionCallbackAdapter(int action, Activity screen) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onResult(final DialogBuilder src, final ClientResponse decision) {
        DialogManager.trackScreen(action, screen, src, decision);
    }
}
