/*
 * Dialog button callback that binds an index and a CustomDialogView, then hands both, with the
 * builder and response, to DialogManager.setDontShowAgain.
 */
package app.core;

import tw.com.galvonex.easyhami.application.view.dialog.CustomDialogView;

class CustomDialogCallback implements DialogBuilder.ButtonCallback {
    private final CustomDialogView dialogView;
    private final int index;

    /**
     * Takes the index first and the view second, the order in which they are passed on.
     */
    public CustomDialogCallback(int index, CustomDialogView dialogView) {
        this.index = index;
        this.dialogView = dialogView;
    }

    @Override
    public void onResult(DialogBuilder dialogBuilder, ClientResponse clientResponse) {
        DialogManager.setDontShowAgain(this.index, this.dialogView, dialogBuilder, clientResponse);
    }
}
