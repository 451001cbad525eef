/*
 * DialogBuilder.ButtonCallback that forwards its captured flag and Activity, then the builder and
 * ClientResponse, to SessionManager2.access$6100. The constructor takes the flag before the
 * Activity.
 */
package app.core;

import android.app.Activity;

class PermissionListener implements DialogBuilder.ButtonCallback {
    private final Activity activity;
    private final boolean enabled;

    public PermissionListener(boolean enabled, Activity activity) {
        this.enabled = enabled;
        this.activity = activity;
    }

    @Override // app.core.DialogBuilder.ButtonCallback
    public void onResult(DialogBuilder builder, ClientResponse response) {
        SessionManager2.access$6100(this.enabled, this.activity, builder, response);
    }
}
