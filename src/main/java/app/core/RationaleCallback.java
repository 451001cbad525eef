/*
 * Dialog button callback that keeps the ShouldRequest handle from a PermissionUtils rationale
 * prompt and passes it, with the builder and response, to DialogManager.requestAgain.
 */
package app.core;

import com.blankj.utilcode.util.PermissionUtils;

class RationaleCallback implements DialogBuilder.ButtonCallback {
    /**
     * Supplied by PermissionUtils when it asks for a rationale and stored unchanged.
     */
    private final PermissionUtils.OnRationaleListener.ShouldRequest request;

    public RationaleCallback(PermissionUtils.OnRationaleListener.ShouldRequest request) {
        this.request = request;
    }

    @Override
    public void onResult(DialogBuilder dialogBuilder, ClientResponse clientResponse) {
        DialogManager.requestAgain(this.request, dialogBuilder, clientResponse);
    }
}
