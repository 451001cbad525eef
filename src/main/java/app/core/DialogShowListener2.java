/*
 * Show listener that, once the dialog is shown, passes that dialog to DialogHost.handleShow with
 * the host it holds.
 */
package app.core;

import android.content.DialogInterface;

class DialogShowListener2 implements DialogInterface.OnShowListener {
    private final DialogHost host;

    public DialogShowListener2(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        DialogHost.handleShow(host, dialog);
    }
}
