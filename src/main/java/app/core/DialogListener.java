/*
 * DialogBuilder.ButtonCallback that carries an Activity, a flag, a listener and a DialogManager.
 * onResult forwards all four to SessionManager2.access$5200, followed by the builder and the
 * ClientResponse it is given.
 */
package app.core;

import android.app.Activity;

class DialogListener implements DialogBuilder.ButtonCallback {
    private final Activity activity;
    private final boolean enabled;
    private final DialogManager helper;
    private final ApiError.ErrorDetail listener;

    public DialogListener(Activity activity, boolean enabled, ApiError.ErrorDetail detail, DialogManager manager) {
        this.activity = activity;
        this.enabled = enabled;
        this.listener = detail;
        this.helper = manager;
    }

    @Override // app.core.DialogBuilder.ButtonCallback
    public void onResult(DialogBuilder builder, ClientResponse response) {
        // The four captured values keep the constructor's order, and the two callback arguments
        // come last.
        SessionManager2.access$5200(this.activity, this.enabled, this.listener, this.helper, builder, response);
    }
}
