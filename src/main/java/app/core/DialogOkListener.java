/*
 * Dialog button listener that forwards the dialog and the which-button value to
 * DialogHost.handleDialogOk for its stored host.
 */
package app.core;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener {
    private final DialogHost host;

    public DialogOkListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        DialogHost.handleDialogOk(host, dialog, whichButton);
    }
}
